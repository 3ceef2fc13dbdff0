/*
 * Compose functions that either emit layout nodes directly (a box, a row, a column) or hand
 * remembered content lambdas to JsonHelper and Closeables helpers, plus a string formatter and a
 * suffix pattern. Each composable follows the same sequence. It opens a restart group and folds
 * per-argument change bits into a flags int. It then runs the body or skips to the group end, and
 * finally registers a restart object holding its arguments so the runtime can call it again.
 * ItemColumn emits one ItemRow per list element.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

public abstract class ListComposables {

   /**
    * Matches whitespace followed by a parenthesized number at the very end of a string, for
    * example " (12)" in "Report (12)".
    */
   public static final Regex SUFFIX_PATTERN = new Regex("\\s+\\(\\d+\\)$");

   /**
    * Draws s as padded text and a 44 dp centered surface holding rowContent inside one full-width
    * box node. Bit 8 of defaultsFlags marks showDivider as omitted, and the modifier argument is
    * not applied in the body.
    */
   public static final void ItemCard(String s, Function0 rowContent, Modifier modifier, boolean showDivider, Composer composer, int changed, int defaultsFlags) {
      composer.startRestartGroup(-1367366695);

      // Each argument owns a three-bit slot above bit 0: 2 and 16 mark s and rowContent as
      // unchanged, while 4 and 32 mark them as changed.
      int baseFlags = changed | (composer.changed(s) ? 4 : 2) | (composer.changedInstance(rowContent) ? 32 : 16);
      // 384 fills the modifier slot without comparing the modifier.
      int modifierFlags = baseFlags | 384;
      int dividerDefaulted = defaultsFlags & 8;

      int flags;
      if (dividerDefaulted != 0) {
         // With showDivider omitted, its slot is filled by 3456, which already holds both 1024 and
         // 2048, so no comparison is made.
         flags = baseFlags | 3456;
      } else {
         flags = modifierFlags | (composer.changed(showDivider) ? 2048 : 1024);
      }

      Modifier resultModifier;
      // Example: with changed 0 and s, rowContent and showDivider all unchanged, flags is
      // 2|16|384|1024, which masks to 1170. The first argument is then false, so the body may be
      // skipped. A changed s sets 4 instead of 2, the masked value becomes 1168, and the body
      // runs.
      if (composer.shouldExecute((flags & 1171) != 1170, flags & 1)) {
         // The divider is shown by default
         showDivider = dividerDefaulted != 0 ? true : showDivider;

         FillElement containerModifier = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
         MeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.Start, false);

         int hashKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
         Modifier finalContainerModifier = ModifierMaterializer.materialize(composer, containerModifier);

         UiNode.companion.getClass();
         Function0 factory = UiNodeCompanion.constructor;

         // Emits one layout node: create it while inserting, otherwise reuse the existing node,
         // then set its measure policy, composition locals, key hash and modifier in that order.
         composer.startNode();

         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
         Updater.set(composer, UiNodeCompanion.setLocalMap, compositionContext);

         Function2 setterHash = UiNodeCompanion.setKeyHash;
         // The key hash is written only on insert or when the remembered value differs from the
         // current hash.
         if (composer.getInserting() || !StringUtils2.equalsHash(composer.rememberedValue(), hashKey)) {
            Updater.setKeyHash(hashKey, composer, hashKey, setterHash);
         }

         Updater.set(composer, UiNodeCompanion.setModifier, finalContainerModifier);

         long fontSize18 = TextUnits.sp(18);
         FontWeightValue fontWeight = FontWeightValue.Medium;
         long letterSpacing30 = TextUnits.sp(30);

         // Starts from a fixed color at 0.9 alpha, then resolves it against the theme palette's
         // content color.
         long alphaValue = ColorValue.withAlpha(0.9f, ColorValue.of(4279045389L));
         long finalColor = DelayKt.resolveColor(alphaValue, ((Palette) composer.consume(ThemeLocals.palette)).content, composer);

         // flags & 14 forwards s's slot as the change bits of Text's first parameter.
         TextKt.Text(s, androidx.compose.foundation.layout.PaddingKt.paddingDefault(containerModifier, 24.0f, 24.0f, 24.0f, 0.0f, 8), finalColor, fontSize18, fontWeight, null, 0L,
                 new TextAlignValue(3), letterSpacing30, 0, false, 0, 0, null, composer,
                 flags & 14 | 1597440, 48, 258984);

         RootModifier rootModifier = RootModifier.INSTANCE;
         Modifier surfaceModifier = androidx.compose.foundation.layout.SizeKt.size(androidx.compose.foundation.layout.BoxScopeInstance.align(rootModifier, Alignments.Center), 44.0f);

         ComposableLambda elevation = Notifier.elevation;

         // Shifting by 3 moves rowContent's slot (bits 4-6) to bits 1-3, kept by mask 14. It moves
         // showDivider's slot (bits 10-12) to bits 7-9, kept by mask 896. This matches surface's
         // first and third parameters.
         int flagsShifted = flags >> 3;

         JsonHelper.surface(rowContent, surfaceModifier, showDivider, null, null, elevation,
                 composer, flagsShifted & 14 | 1572864 | flagsShifted & 896, 56);

         composer.endNode();
         // After the body runs, the restart object receives RootModifier.INSTANCE; when the body
         // is skipped, it receives the caller's modifier.
         resultModifier = rootModifier;
      } else {
         composer.skipToGroupEnd();
         resultModifier = modifier;
      }

      ScopeUpdateScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // Lets the runtime call ItemCard again; changed and defaultsFlags are stored as received,
         // not the computed flags.
         restartScope.updateScope(new ItemCardRestart(s, rowContent, resultModifier, showDivider, changed, defaultsFlags));
      }
   }

   /**
    * Lays out toggleContent through JsonHelper.layout with a SwitchConfig and a remembered content
    * lambda. The lambda captures both functions, showContent and a ToggleState created during this
    * execution.
    */
   public static final void ToggleSection(Function0 toggleContent, boolean showContent, Modifier modifier,
                                          Function0 sectionContent, Composer composer, int changed) {
      // A null toggleContent or sectionContent throws NullPointerException here, before any group
      // is opened.
      toggleContent.getClass();
      sectionContent.getClass();

      composer.startRestartGroup(1633905564);

      // Slots are toggleContent 2/4, showContent 16/32, modifier fixed by 384 and sectionContent
      // 1024/2048. They are checked against the same 1171/1170 mask as in ItemCard.
      int flags = (composer.changedInstance(toggleContent) ? 4 : 2) | changed | (composer.changed(showContent) ? 32 : 16)
              | 384 | (composer.changedInstance(sectionContent) ? 2048 : 1024);

      Modifier resultModifier;
      if (composer.shouldExecute((flags & 1171) != 1170, flags & 1)) {
         ToggleState loadingState = new ToggleState();

         // The second value is the negation of showContent, so showContent true passes false.
         SwitchConfig config = new SwitchConfig(4, !showContent, false);

         // Remembered under a fixed key, so recomposition updates the captured values of the same
         // lambda rather than creating a new one.
         ComposableLambda contentLambda = ComposableLambdaKt.rememberComposableLambda(-464799629, true, new ToggleSectionLambda(toggleContent, showContent, loadingState, sectionContent), composer, 54);

         // flags & 14 forwards toggleContent's change bits for the first parameter, and 384 fills
         // the content lambda's slot.
         JsonHelper.layout(toggleContent, config, contentLambda, composer, flags & 14 | 384, 0);

         resultModifier = RootModifier.INSTANCE;
      } else {
         composer.skipToGroupEnd();
         resultModifier = modifier;
      }

      ScopeUpdateScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // The restart uses the five-argument ToggleSectionLambda constructor, which also stores
         // the modifier and changed, unlike the four-argument one used for content.
         restartScope.updateScope(new ToggleSectionLambda(toggleContent, showContent, resultModifier, sectionContent, changed));
      }
   }

   /**
    * Delegates to JsonHelper.layout with headerContent, no config and a remembered ItemListContent
    * lambda capturing headerContent, items and footerContent.
    */
   public static final void ItemList(Function0 headerContent, List items, Modifier modifier, Function0 footerContent, Composer composer, int changed) {
      headerContent.getClass();
      items.getClass();
      footerContent.getClass();

      composer.startRestartGroup(6924689);

      int flags = changed;
      // headerContent is compared only when the caller left both slot bits 2 and 4 empty; changed
      // 4, for example, already marks it changed and skips the comparison.
      if ((changed & 6) == 0) {
         flags |= (composer.changedInstance(headerContent) ? 4 : 2) | changed;
      }

      // items is always compared, whatever the caller passed in its slot.
      flags |= composer.changedInstance(items) ? 32 : 16;

      flags |= 384;

      // footerContent is compared only when neither 1024 nor 2048 (together 3072) came from the
      // caller.
      if ((changed & 3072) == 0) {
         flags |= composer.changedInstance(footerContent) ? 2048 : 1024;
      }

      Modifier resultModifier;
      if (composer.shouldExecute((flags & 1171) != 1170, flags & 1)) {
         ComposableLambda mainContent = ComposableLambdaKt.rememberComposableLambda(299712552, true, new ItemListContent(headerContent, items, footerContent, 0), composer, 54);

         JsonHelper.layout(headerContent, null, mainContent, composer, flags & 14 | 384, 2);

         resultModifier = RootModifier.INSTANCE;
      } else {
         composer.skipToGroupEnd();
         resultModifier = modifier;
      }

      ScopeUpdateScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateScope(new ItemListRestart(headerContent, items, resultModifier, footerContent, changed));
      }
   }

   /**
    * Draws an outlined button over a background of a theme-resolved color, with a label lambda
    * showing both strings. The button receives the negation of enabled.
    */
   public static final void TitledButton(String primaryText, String secondaryText, boolean enabled, Function0 buttonContent,
                                         Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(-35149727);

      int flags = changed | (composer.changed(primaryText) ? 4 : 2) | (composer.changed(secondaryText) ? 32 : 16)
              | (composer.changed(enabled) ? 256 : 128) | (composer.changedInstance(buttonContent) ? 2048 : 1024);

      // Five slots are checked here with mask 9363 and target 9362. No comparison sets the
      // modifier's bit 8192, so the body can be skipped only when the caller's changed carries
      // 8192 and the other four arguments are unchanged.
      if (composer.shouldExecute((flags & 9363) != 9362, flags & 1)) {
         // The caller's modifier is applied here, unlike in ItemCard, with a width constraint
         // added.
         Modifier finalModifier = androidx.compose.foundation.layout.SizeKt.widthInDefault(modifier, 0.0f, 2);

         long baseColor = ColorValue.of(4280098335L);
         Palette palette = (Palette) composer.consume(ThemeLocals.palette);
         long backgroundColor = DelayKt.resolveColor(baseColor, palette.content, composer);

         Modifier backgroundModifier = androidx.compose.foundation.FoundationModifiers.background(finalModifier, backgroundColor, OutlineDefaults.shape);

         boolean notEnabled = !enabled;
         ComposableLambda labelLambda = ComposableLambdaKt.rememberComposableLambda(-1720704060, true, new LabeledTextContent(secondaryText, primaryText, enabled), composer, 54);

         // flags >> 9 & 14 moves buttonContent's slot (bits 10-12) to bits 1-3 for the button's
         // first parameter; 0x30c00c00 adds a fixed set of bits for other slots.
         Closeables.outlinedButton(buttonContent, backgroundModifier, notEnabled, OutlineDefaults.shape, null, OutlineDefaults.border, labelLambda, composer, flags >> 9 & 14 | 0x30c00c00, 368);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // TitledButton never substitutes a modifier, so it always restarts with the caller's.
         restartScope.updateScope(new TitledButtonRestart(primaryText, secondaryText, enabled, buttonContent, modifier, changed, 0));
      }
   }

   /**
    * Lays out a full-width row node holding a 64 dp wide title, an 8 dp spacer and a subtitle that
    * fills the remaining width.
    */
   public static final void ItemRow(ItemModel item, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(355467099);

      // 48 fills the modifier slot without comparing it. With mask 19 and target 18, an unchanged
      // item gives 2|48, which masks to 18, so the body may be skipped.
      int flags = changed | (composer.changed(item) ? 4 : 2) | 48;

      Modifier resultModifier;
      if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
         FillElement finalModifier = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;

         Alignments alignmentSpec = Alignments.Top;
         MeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, alignmentSpec, composer, 48);

         int hashKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
         Modifier finalContainerModifier = ModifierMaterializer.materialize(composer, finalModifier);

         UiNode.companion.getClass();
         Function0 factory = UiNodeCompanion.constructor;

         composer.startNode();

         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
         Updater.set(composer, UiNodeCompanion.setLocalMap, compositionContext);

         Function2 setterHash = UiNodeCompanion.setKeyHash;
         if (composer.getInserting() || !StringUtils2.equalsHash(composer.rememberedValue(), hashKey)) {
            Updater.setKeyHash(hashKey, composer, hashKey, setterHash);
         }

         Updater.set(composer, UiNodeCompanion.setModifier, finalContainerModifier);

         // The title is looked up as a string resource from item.title, while the subtitle is used
         // directly as the stored string.
         String title = StringResources.get(item.title, composer);

         long fontSize15 = TextUnits.sp(15);
         FontWeightValue regularWeight = FontWeightValue.Normal;
         long lineHeight22 = TextUnits.sp(22);

         long baseColor = ColorValue.of(4285229931L);
         DynamicCompositionLocal paletteLocal = ThemeLocals.palette;
         long alphaValue = DelayKt.resolveColor(baseColor, ((Palette) composer.consume(paletteLocal)).text, composer);

         Modifier textModifier = androidx.compose.foundation.layout.SizeKt.width(RootModifier.INSTANCE, 64.0f);

         TextKt.Text(title, textModifier, alphaValue, fontSize15, regularWeight, null, 0L, null, lineHeight22, 0, false, 0, 0, null, composer, 1597488, 48, 260008);

         Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.width(RootModifier.INSTANCE, 8.0f));

         String subtitle = item.subtitle;

         long fontSize15b = TextUnits.sp(15);
         long lineHeight22b = TextUnits.sp(22);

         long mappingLambda2 = ColorValue.of(4285229931L);
         long alphaValue2 = DelayKt.resolveColor(mappingLambda2, ((Palette) composer.consume(paletteLocal)).text, composer);

         // Weight 1 with fill true gives the subtitle all the width left after the 64 dp title and
         // the 8 dp spacer.
         TextKt.Text(subtitle, new LayoutWeightElement(1.0f, true), alphaValue2, fontSize15b, regularWeight, null, 0L, null, lineHeight22b, 0, false, 0, 0, null, composer, 1597440, 48, 260008);

         composer.endNode();

         resultModifier = RootModifier.INSTANCE;
      } else {
         composer.skipToGroupEnd();
         resultModifier = modifier;
      }

      ScopeUpdateScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // RestartLambda is shared with ItemColumn; the second argument is 4 here and 3 there.
         restartScope.updateScope(new RestartLambda(changed, 4, item, resultModifier));
      }
   }

   /**
    * Emits a column node whose items are spaced 8 dp apart and calls ItemRow for each element of
    * items in list order.
    */
   public static final void ItemColumn(List items, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(879763239);

      // Only items is compared. Bit 16 in mask 19 comes only from the caller's changed, so the
      // body is skipped only when changed carries it and items is unchanged.
      int flags = (composer.changedInstance(items) ? 4 : 2) | changed;

      if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
         Modifier finalModifier = modifier;

         // The caller's modifier comes first, and full-width fill is chained after it.
         Modifier paddedModifier = finalModifier.then(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth);

         MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(8.0f, new AlignmentFunction(3)), Alignments.Start, composer, 6);

         int hashKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
         Modifier finalContainerModifier = ModifierMaterializer.materialize(composer, paddedModifier);

         UiNode.companion.getClass();
         Function0 factory = UiNodeCompanion.constructor;

         composer.startNode();

         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
         Updater.set(composer, UiNodeCompanion.setLocalMap, compositionContext);

         Function2 setterHash = UiNodeCompanion.setKeyHash;
         if (composer.getInserting() || !StringUtils2.equalsHash(composer.rememberedValue(), hashKey)) {
            Updater.setKeyHash(hashKey, composer, hashKey, setterHash);
         }

         Updater.set(composer, UiNodeCompanion.setModifier, finalContainerModifier);

         // The loop sits inside one replaceable group, so a changing number of rows stays within a
         // single group.
         composer.startReplaceableGroup(-1992686511);
         for (Object itemObj : items) {
            ItemModel item = (ItemModel) itemObj;
            // Each row gets a null modifier and changed 0, so ItemRow compares the item itself.
            ListComposables.ItemRow(item, null, composer, 0);
         }
         composer.endReplaceGroup();

         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // The restart object gets the caller's modifier unchanged, since the body never replaces
         // it.
         restartScope.updateScope(new RestartLambda(changed, 3, items, modifier));
      }
   }

   // Moves the part after the first dash onto its own line, in parentheses
   public static final String formatDashedTitle(String text) {
      // Example: "Alpha-Beta-Gamma" splits into "Alpha" and "Beta-Gamma", so later dashes stay in
      // the suffix. Spaces around the dash are kept, so "A - B" gives "A " and " B".
      int dashIndex = StringUtils.indexOfChar(text, '-', 0, 6);

      if (dashIndex < 0) {
         return text;
      }

      String prefix = text.substring(0, dashIndex);
      String suffix = text.substring(dashIndex + 1);

      // A dash followed only by blank text, as in "Alpha-", drops the dash and returns "Alpha".
      if (StringUtils.isBlank(suffix)) {
         return prefix;
      }

      // "Alpha-Beta" becomes "Alpha", a line break, then "(Beta)".
      return prefix + "\n(" + suffix + ")";
   }
}
