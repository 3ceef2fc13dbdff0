/*
 * Builds the app-update dialog with Compose: UpdateDialog opens a dialog whose dismiss settings
 * depend on whether the update is forced or downloading, UpdateDialogLayout sizes the dialog from
 * the window, and UpdateDialogBody turns the release description into a note list inside a themed
 * surface. The other composables draw the parts: the icon and title, the numbered notes or a
 * forced-update notice, the status section with its button or download progress, and a
 * close-button row. Every method opens a restart group and folds a changed or unchanged flag for
 * each argument into an int mask. It skips its body when shouldExecute says nothing changed, and
 * on exit registers a callback the runtime uses to recompose that scope. Values kept across
 * passes, such as callbacks, the parsed notes and the dialog size, live in the composer's
 * remembered slots, which must be read in the same order on every pass.
 */
package unnamed;

import cn.norvavio.ainote.R;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import cn.norvavio.ainote.feature.update.AppUpdateType;
import cn.norvavio.ainote.feature.update.UpdateInfo;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

/**
 * Holds only static composable methods and the two text styles that ReleaseNoteItem shares.
 */
public abstract class UpdateDialogs {
    /**
     * Body text style with a 14sp font and a 22sp line height; ReleaseNoteItem uses it for the
     * note text, and the remaining arguments and the trailing mask go to TextStyleSpec as given.
     */
    public static final TextStyleSpec defaultTextStyle = new TextStyleSpec(0L, TextUnits.sp(14), null, 0L, 0, TextUnits.sp(22), new PlatformStyle(), new LineHeightStyle(0, LineHeightTrim.DEFAULT), 15073277);
    /**
     * Built as a copy of defaultTextStyle, so the declaration order of these two static fields
     * matters: defaultTextStyle must already be set when this initializer runs. ReleaseNoteItem
     * uses it for the index column.
     */
    public static final TextStyleSpec secondaryTextStyle = TextStyleSpec.copy(UpdateDialogs.defaultTextStyle, 0L, 0L, null, null, 0L, 0L, null, null, 16777183);

    /**
     * Shows the update dialog around UpdateDialogContent. The mask i10 holds three bits per
     * parameter: updateInfo in 6, onDismiss in 48, onUpdate in 384, updateStyle in 3072 (plus
     * 4096 as its extra flag) and onLater in 24576. A slot the caller already filled is kept,
     * and only zero slots are computed here. updateInfo must not be null, because its update type
     * is read directly.
     */
    public static final void UpdateDialog(final int i10, final UpdateStyle updateStyle, Composer composer, final Function0 onDismiss, final Function0 onUpdate, final Function0 onLater, final UpdateInfo updateInfo) {
        // The group key ties this call's remembered slots to this call site, and the restart
        // callback registered at the end receives the original i10, not the merged i12.
        composer.startRestartGroup(-919084228);
        int i12;
        // An unchanged argument sets the lower bit of its slot (2) and a changed one the upper bit
        // (4); for example, i10 = 0 and an unchanged updateInfo give i12 = 2 before the other
        // slots are merged.
        if ((i10 & 6) == 0) {
            i12 = (composer.changed(updateInfo) ? 4 : 2) | i10;
        } else {
            i12 = i10;
        }
        if ((i10 & 48) == 0) {
            i12 |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            i12 |= composer.changedInstance(onUpdate) ? 256 : 128;
        }
        if ((i10 & 3072) == 0) {
            i12 |= ((i10 & 4096) == 0 ? composer.changed(updateStyle) : composer.changedInstance(updateStyle)) ? 2048 : 1024;
        }
        if ((24576 & i10) == 0) {
            i12 |= composer.changedInstance(onLater) ? 16384 : 8192;
        }
        // 9362 = 2 + 16 + 128 + 1024 + 8192 is the all-unchanged value for the five slots, and
        // 9363 adds the low bit. Any slot reading changed therefore makes the first argument true,
        // and the low bit is passed to shouldExecute separately.
        if (composer.shouldExecute((i12 & 9363) != 9362, i12 & 1)) {
            // Forced and downloading states together decide how the dialog may be closed below; a
            // DownloadingStyle alone does not clear the first SecurePolicy flag.
            boolean isForce = updateInfo.getUpdateType() == AppUpdateType.Force;
            boolean isDownloading = updateStyle instanceof DownloadingStyle;
            // The plain | (not ||) keeps composer.changed(isForce) running on every pass, so
            // remembered slots are read in the same order each time. The callback is rebuilt only
            // when onDismiss's slot reads 32 (changed) or the force flag flipped.
            boolean invalid = (i12 & 112) == 32 | composer.changed(isForce);
            // The remembered slot is read after composer.changed(isForce) on every pass, so this
            // order must not change or the slots would shift.
            Object dismiss = composer.rememberedValue();
            if (invalid || dismiss == Composer.Companion.getEmpty()) {
                // The callback captures both isForce and the current onDismiss, so a stale
                // instance would keep the old callback or the old force flag; the trailing 0 is
                // passed to ForcedDismissCallback as given.
                dismiss = new ForcedDismissCallback(isForce, onDismiss, 0);
                composer.updateRememberedValue(dismiss);
            }
            Function0 guardedDismiss = (Function0) dismiss;
            // Example: a normal update that is not downloading gives dismissible = true, while a
            // forced update or any DownloadingStyle gives false.
            boolean dismissible = !(isForce || isDownloading);
            // The first SecurePolicy flag is false only for forced updates, and the second is also
            // false while downloading. The content lambda is remembered under its own key, and the
            // masks 384 and 54 are fixed values.
            DialogHost.dialog(guardedDismiss, new SecurePolicy(!isForce, dismissible, false), ComposableLambdaKt.rememberComposableLambda(-1153216685, true, new UpdateDialogContent(updateInfo, updateStyle, onDismiss, onUpdate, onLater), composer, 54), composer, 384, 0);
        } else {
            // Nothing changed and nothing forced a run, so the dialog emitted on the previous pass
            // stays as it is.
            composer.skipToGroupEnd();
        }
        // endRestartGroup can return null, and then no restart callback is registered; the
        // callback keeps i10 so that a rerun recomputes every slot it had to compute the first
        // time.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateDialogRestart(updateInfo, onDismiss, onUpdate, updateStyle, onLater, i10));
        }
    }

    /**
     * Draws one release-note row: i padded on the left with spaces to width i2 and followed by a
     * dot, a 6dp gap, then str filling the rest of the width. Example: i = 3 and i2 = 2 give "
     * 3.", which lines up with "12." in the same list.
     */
    public static final void ReleaseNoteItem(final int i, final int i2, final String str, Composer composer, final int i3) {
        composer.startRestartGroup(-421077478);
        // i3 is merged in as given, so bits the caller set are kept; 146 = 2 + 16 + 128 is the
        // all-unchanged value for the three arguments.
        int i4 = i3 | (composer.changed(i) ? 4 : 2) | (composer.changed(i2) ? 32 : 16) | (composer.changed(str) ? 256 : 128);
        if (composer.shouldExecute((i4 & 147) != 146, i4 & 1)) {
            FillElement fillElement = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
            // The semantics block is remembered once with no key, so the same SharedLambda(9)
            // instance is reused on every pass instead of being rebuilt.
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == Composer.Companion.getEmpty()) {
                semanticsBlock = new SharedLambda(9);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier modifier = SemanticsModifiers.semantics(fillElement, true, (Function1) semanticsBlock);
            Alignments alignment = Alignments.Top;
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            Function0 factory = UiNodeCompanion.constructor;
            // On the first composition a new layout node is created from the factory; on later
            // passes the existing node is reused, and only the properties set below are updated.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, rowPolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            // The key hash is written only when inserting or when the stored value differs, which
            // avoids a redundant write on each recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            // index padded with spaces to the width of the largest index
            TextKt.Text(StringBuilderHelper.concat(StringIndexKt.padStart(String.valueOf(i), i2, ' '), "."), null, ColorTokens.primaryText(composer), 0L, null, null, 0L, null, 0L, 0, false,
                    1, 0, secondaryTextStyle, composer, 0, 12607488, 114682);
            // Fixed 6dp gap between the index column and the note text.
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.width(RootModifier.INSTANCE, 6.0F));
            long textColor = ColorTokens.primaryText(composer);
            // A weight of 1 with fill set lets the note take all width left after the index and
            // the gap, so a long note wraps instead of pushing the index aside. i4 >> 6 & 14 moves
            // str's slot to Text's first slot: 256 >> 6 = 4 (changed) and 128 >> 6 = 2.
            TextKt.Text(str, new LayoutWeightElement(1.0F, true), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, defaultTextStyle, composer,
                    i4 >> 6 & 14, 12582912, 131064);
            // Closes the row node opened by startReusableNode; every start needs a matching end,
            // or the node tree becomes unbalanced.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The callback keeps the caller's i3 rather than i4, so a restart rebuilds the change
            // mask from the original bits.
            scope.updateScope(new ReleaseNoteCallback(str, i, i2, i3));
        }
    }

    /**
     * Shows the status section, followed by a text button wired to onLater when showLater is true. 1170
     * = 2 + 16 + 128 + 1024 is the all-unchanged value for the four parameters.
     */
    public static final void UpdateHeader(final boolean showLater, final UpdateStyle updateStyle, final Function0 onUpdate, final Function0 onLater, Composer composer, final int i) {
        composer.startRestartGroup(-2056281955);
        int i3 = i | (composer.changed(showLater) ? 4 : 2) | (composer.changed(updateStyle) ? 32 : 16) | (composer.changedInstance(onUpdate) ? 256 : 128) | (composer.changedInstance(onLater) ? 2048 : 1024);
        if (composer.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            FillElement fillElement = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
            // 24dp padding around a full-width column, whose children are spaced 12dp apart by the
            // SpacedArrangement below.
            Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(fillElement, 24.0F);
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(12.0F, new UpdateIconCallback(3)), Alignments.Start, composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            Function0 factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, columnPolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            // i3 >> 3 & 126 shifts updateStyle's and onUpdate's slots down to
            // UpdateStatusSection's first two: 32 >> 3 = 4 and 256 >> 3 = 32. The 126 mask drops
            // the low bit and everything above those two slots.
            UpdateDialogs.UpdateStatusSection(updateStyle, onUpdate, composer, i3 >> 3 & 126);
            // The two branches open replace groups with different keys, so when showLater flips,
            // the button's slots are dropped instead of being reused by the other branch.
            if (showLater) {
                composer.startReplaceGroup(408002766);
                String str = StringResources.get(R.string.update_later, composer);
                // Rebuild the click handler only when onLater's slot reads 2048 (changed).
                boolean changed = (i3 & 7168) == 2048;
                Object onClick = composer.rememberedValue();
                if (changed || onClick == Composer.Companion.getEmpty()) {
                    // The handler captures onLater, so a stale instance would call the previous
                    // callback; the 0 is passed to ClickCallback as given.
                    onClick = new ClickCallback(onLater, 0);
                    composer.updateRememberedValue(onClick);
                }
                // The button fills the column width, like the status section above it.
                Buttons.textButton(str, (Function0) onClick, fillElement, composer, 384);
            } else {
                composer.startReplaceGroup(400071323);
            }
            // Closes whichever of the two replace groups was opened above.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateHeaderCallback(showLater, updateStyle, onUpdate, onLater, i));
        }
    }

    /**
     * Shows a vertically scrolling box holding either the forced-update notice or a numbered list
     * with one ReleaseNoteItem per entry of list. Each entry is cast to String, so a non-string
     * entry fails the cast. An empty list still gets an index width of 1 and shows an empty
     * column.
     */
    public static final void UpdateContent(final UpdateInfo updateInfo, final List list, final Modifier modifier, final Composer composer, final int i) {
        composer.startRestartGroup(-940617080);
        // list is compared by instance through changedInstance, while updateInfo and modifier are
        // compared through changed; 146 is again the all-unchanged value for these three slots.
        int i2 = i | (composer.changed(updateInfo) ? 4 : 2) | (composer.changedInstance(list) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            // rememberScrollState keeps the scroll position across recompositions, and the scroll
            // is applied on top of the caller's modifier.
            Modifier scrollModifier = ScrollUtils.verticalScroll(modifier, ScrollUtils.rememberScrollState(composer));
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, scrollModifier);
            Function0 factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The four node setters are kept in locals because the nested column further down uses
            // them again.
            Function2 setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = UiNodeCompanion.setLocalMap;
            Updater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            Function2 setModifier = UiNodeCompanion.setModifier;
            Updater.set(composer, setModifier, materialized);
            // For a forced update only the required-update notice is shown, and the entries of
            // list are not drawn.
            if (updateInfo.getUpdateType() == AppUpdateType.Force) {
                composer.startReplaceGroup(806538759);
                String str = StringResources.get(R.string.update_required_notice, composer);
                long fontSize = TextUnits.sp(14);
                long lineHeight = TextUnits.sp(22);
                // The size is set inline to 14sp with a 22sp line height, the same values as
                // defaultTextStyle.
                TextKt.Text(str, null, ColorTokens.primaryText(composer), fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 24576, 48, 260074);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(806778327);
                // digit count of the largest index, used to align the numbers
                int length = String.valueOf(list.size()).length();
                // The inner column spaces the notes 6dp apart and gets no modifier of its own
                // beyond RootModifier.
                MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(6.0F, new UpdateIconCallback(3)), Alignments.Start, composer, 6);
                int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ModifierMaterializer.materialize(composer, RootModifier.INSTANCE);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    // The factory taken from the outer box is reused here, so both nodes are built
                    // the same way.
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, columnPolicy);
                Updater.set(composer, setLocalMap, columnLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                    Updater.setKeyHash(columnHash, composer, columnHash, setKeyHash);
                }
                Updater.set(composer, setModifier, columnModifier);
                // The loop runs in its own replace group so that the number of rows can change
                // between passes without shifting the slots of the code around it.
                composer.startReplaceGroup(419066811);
                Iterator iterator = list.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // number is the 1-based position passed to ReleaseNoteItem; index goes
                    // negative only after it wraps past Integer.MAX_VALUE, and then
                    // throwIndexOverflow is called. Example: a list of 12 notes gives length 2,
                    // and the first row shows " 1.".
                    int number = index + 1;
                    if (index < 0) {
                        CollectionChecks.throwIndexOverflow();
                        throw null;
                    }
                    // A mask of 0 makes ReleaseNoteItem compute every slot's changed flag itself.
                    UpdateDialogs.ReleaseNoteItem(number, length, (String) item, composer, 0);
                    index = number;
                }
                // Closes the loop group, the inner column node and the else branch's replace
                // group, in the reverse of the order in which they were opened.
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer scrolling box; both branches reach this call.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateContentCallback(updateInfo, list, modifier, i, 1));
        }
    }

    /**
     * Shows a centred column with the fixed icon, a 16dp gap, the title str at 18sp in medium
     * weight with a 30sp line height, and a 12dp gap below it.
     */
    public static final void SectionTitle(final String str, Composer composer, final int i) {
        composer.startRestartGroup(-1272531241);
        int i2 = i | (composer.changed(str) ? 4 : 2);
        // One argument slot: 3 covers its two flag bits plus the low bit, and 2 means str is
        // unchanged.
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            FillElement fillElement = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
            Modifier modifier = androidx.compose.foundation.layout.PaddingKt.paddingDefault(fillElement, 24.0F, 0.0F, 2);
            Alignments alignment = Alignments.CenterHorizontally;
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            Function0 factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, columnPolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            // Passing 0 gives UpdateIcon no change bits, so whether it draws is left to its own
            // shouldExecute check.
            UpdateDialogs.UpdateIcon(0, composer);
            RootModifier root = RootModifier.INSTANCE;
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(root, 16.0F));
            long fontSize = TextUnits.sp(18);
            FontWeightValue weight = FontWeightValue.Medium;
            long lineHeight = TextUnits.sp(30);
            // i2 & 14 keeps str's slot as Text's first slot, and the other mask values are fixed
            // constants.
            TextKt.Text(str, fillElement, ColorTokens.primaryText(composer), fontSize, weight, null, 0L, new TextAlignValue(3), lineHeight, 0, false, 0, 0, null, composer, i2 & 14 | 1597488, 48,
                    258984);
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(root, 12.0F));
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionTitleRestart(str, i, 0));
        }
    }

    /**
     * Draws a fixed drawable at 64dp, scaled with ContentScales.fit and with a null content
     * description. Its only input is the mask, so i != 0 is the only change signal it passes to
     * shouldExecute.
     */
    public static final void UpdateIcon(final int i, Composer composer) {
        composer.startRestartGroup(467447048);
        if (composer.shouldExecute(i != 0, i & 1)) {
            ImageComposables.image(DrawableResources.painterResource(2131165348, composer, 0), null, androidx.compose.foundation.layout.SizeKt.size(RootModifier.INSTANCE, 64.0F), null, ContentScales.fit,
                    0.0F, null, composer, 25008, 104);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateIconCallback(i, 2));
        }
    }

    /**
     * DownloadingStyle shows only DownloadProgress. Other styles show a hint line for ReadyStyle
     * and a primary button calling onUpdate. That button has one label for FailedStyle and
     * another for every other style. Bit 8 in the mask switches the style comparison to identity.
     */
    public static final void UpdateStatusSection(final UpdateStyle updateStyle, final Function0 onUpdate, Composer composer, final int i) {
        composer.startRestartGroup(2030346034);
        int i1;
        // Example: i = 0 with an unchanged style gives i1 = 2; when the caller already filled the
        // slot (i & 6 not zero), i is kept as it is.
        if ((i & 6) == 0) {
            i1 = (((i & 8) == 0 ? composer.changed(updateStyle) : composer.changedInstance(updateStyle)) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        int i2 = (i & 48) == 0 ? i1 | (composer.changedInstance(onUpdate) ? 32 : 16) : i1;
        // 18 = 2 + 16 is the all-unchanged value for both slots, and 19 adds the low bit.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // The downloading branch closes its restart group, registers its own restart callback
            // and returns early, so the column below is never opened for it; both exits keep the
            // group calls balanced.
            if (updateStyle instanceof DownloadingStyle) {
                composer.startReplaceGroup(14428792);
                // The progress value may be null, which makes DownloadProgress draw the
                // indeterminate bar.
                UpdateDialogs.DownloadProgress(((DownloadingStyle) updateStyle).progress, composer, 0);
                composer.endReplaceGroup();
                ScopeUpdateScope recomposeScope = composer.endRestartGroup();
                if (recomposeScope != null) {
                    recomposeScope.updateScope(new UpdateStatusCallback(updateStyle, onUpdate, i, 0));
                }
                return;
            }
            // A replace group is opened and closed straight away, so this path also has a group at
            // this position, with a key different from the downloading branch's.
            composer.startReplaceGroup(5680592);
            composer.endReplaceGroup();
            FillElement fillElement = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
            // Full-width column, centred horizontally, with children spaced 8dp apart.
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(8.0F, new UpdateIconCallback(3)), Alignments.CenterHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fillElement);
            Function0 factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, columnPolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            // Only ReadyStyle adds the 12sp hint in the secondary text colour; every other style
            // opens an empty group under a different key, so the two cases never share slots.
            if (updateStyle instanceof ReadyStyle) {
                composer.startReplaceGroup(1635713377);
                String str = StringResources.get(R.string.update_ready_hint, composer);
                long fontSize = TextUnits.sp(12);
                long lineHeight = TextUnits.sp(18);
                TextKt.Text(str, null, ColorTokens.secondaryText(composer), fontSize, null, null, 0L, new TextAlignValue(3), lineHeight, 0, false, 0, 0, null, composer, 24576, 48,
                        259050);
            } else {
                composer.startReplaceGroup(1626622534);
            }
            composer.endReplaceGroup();
            // i2 & 112 passes onUpdate's slot (bits 16 to 64) unchanged as the button's second
            // slot.
            Buttons.primaryButton(StringResources.get(updateStyle instanceof FailedStyle ? R.string.update_retry : R.string.update_now, composer), onUpdate, fillElement, composer, i2 & 112 | 384);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateStatusCallback(updateStyle, onUpdate, i, 1));
        }
    }

    /**
     * Sizes the dialog from the current window and density, then centres UpdateDialogBody in a box
     * that fills the whole available area. The width and the height limit are each remembered and
     * recomputed only when their window dimension or the density changes.
     */
    public static final void UpdateDialogLayout(final int i, final UpdateStyle updateStyle, Composer composer, final Function0 onDismiss, final Function0 onUpdate, final Function0 onLater, final UpdateInfo updateInfo) {
        composer.startRestartGroup(863346077);
        // Slots are updateInfo 4/2, updateStyle 32/16, onDismiss 256/128, onUpdate 2048/1024 and
        // onLater 16384/8192; 9362 is the sum of the unchanged bits.
        int i10 = i | (composer.changed(updateInfo) ? 4 : 2) | (composer.changed(updateStyle) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128) | (composer.changedInstance(onUpdate) ? 2048 : 1024)
                | (composer.changedInstance(onLater) ? 16384 : 8192);
        if (composer.shouldExecute((i10 & 9363) != 9362, i10 & 1)) {
            ScreenDensity density = (ScreenDensity) composer.consume(ServiceKey.DENSITY);
            // packedSize holds the width in the high 32 bits and the height in the low 32 bits;
            // the shift and the mask unpack them into the ints passed to density.toDp.
            long windowSize = ((WindowSizeInfo) composer.consume(ServiceKey.WINDOW_INFO)).packedSize();
            int windowWidth = (int) (windowSize >> 32);
            // The plain | makes both changed calls run on every pass, which keeps the slot order
            // fixed; density is part of the key because it changes the dp result for the same
            // width.
            boolean widthChanged = composer.changed(windowWidth) | composer.changed(density);
            Object widthValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (widthChanged || widthValue == empty) {
                // 80% of the window width, at most 320dp; 320dp when the width is unknown
                float widthDp = density.toDp(windowWidth);
                int compare = Float.compare(widthDp, 0.0F);
                float maxWidth = 320.0F;
                // Example: a window 360dp wide gives 288dp, and one 500dp wide gives 400dp, which
                // is cut to 320dp.
                if (compare > 0) {
                    Dp scaled = new Dp(widthDp * 0.8F);
                    Dp limit = new Dp(320.0F);
                    // Takes the smaller of the scaled width and 320dp by comparing the two Dp
                    // values.
                    maxWidth = (scaled.compareTo(limit) > 0 ? limit : scaled).value;
                }
                Dp width = new Dp(maxWidth);
                composer.updateRememberedValue(width);
                widthValue = width;
            }
            float dialogWidth = ((Dp) widthValue).value;
            // The 0xffffffffL mask drops the width half before the cast to int.
            int windowHeight = (int) (windowSize & 0xffffffffL);
            boolean heightChanged = composer.changed(windowHeight) | composer.changed(density);
            Object heightValue = composer.rememberedValue();
            if (heightChanged || heightValue == empty) {
                // at most 60% of the window height; no limit when the height is unknown
                float heightDp = density.toDp(windowHeight);
                if (Float.compare(heightDp, 0.0F) <= 0) {
                    // null is stored too, so a later pass with the same height reuses it: a
                    // remembered null differs from the empty marker, so the branch does not run
                    // again.
                    heightValue = null;
                } else {
                    heightValue = new Dp(heightDp * 0.6F);
                }
                composer.updateRememberedValue(heightValue);
            }
            Dp maxHeight = (Dp) heightValue;
            FillElement fillElement = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.Center, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fillElement);
            Function0 factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, boxPolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            Modifier widthModifier = androidx.compose.foundation.layout.SizeKt.width(RootModifier.INSTANCE, dialogWidth);
            // With a height limit, heightInDefault caps the body at maxHeight.value with a minimum
            // of 0, so the body can be shorter than the limit but never taller. 65534 & i10
            // forwards the five slots at the same positions and clears bit 0 and every bit from 16
            // up, so the body computes the modifier slot itself.
            UpdateDialogs.UpdateDialogBody(updateInfo, updateStyle, onDismiss, onUpdate, onLater, maxHeight != null ? androidx.compose.foundation.layout.SizeKt.heightInDefault(widthModifier, 0.0F, maxHeight.value, 1) : widthModifier, composer,
                    65534 & i10);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart callback is the six-argument UpdateDialogContent, cast to Function2, and
            // it keeps the original mask i.
            scope.updateScope((Function2) new UpdateDialogContent(updateInfo, updateStyle, onDismiss, onUpdate, onLater, i));
        }
    }

    /**
     * Turns the release description into a note list, remembered until the description changes,
     * and then draws a surface with the dialog shape. Its content lambda receives the force flag,
     * the callbacks, the info, the notes and the style.
     */
    public static final void UpdateDialogBody(final UpdateInfo updateInfo, final UpdateStyle updateStyle, final Function0 onDismiss, final Function0 onUpdate, final Function0 onLater, final Modifier modifier, final Composer composer, final int i) {
        composer.startRestartGroup(-2084495103);
        int i2 = i | (composer.changed(updateInfo) ? 4 : 2) | (composer.changed(updateStyle) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128) | (composer.changedInstance(onUpdate) ? 2048 : 1024)
                | (composer.changedInstance(onLater) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536);
        // 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536 is the all-unchanged value for the six slots,
        // including modifier at 65536.
        if (composer.shouldExecute((74899 & i2) != 74898, i2 & 1)) {
            boolean isForce = updateInfo.getUpdateType() == AppUpdateType.Force;
            // The key is the description string alone, so a new UpdateInfo with the same
            // description keeps the cached list.
            boolean descChanged = composer.changed(updateInfo.getReleaseDesc());
            Object notes = composer.rememberedValue();
            if (descChanged || notes == Composer.Companion.getEmpty()) {
                String releaseDesc = updateInfo.getReleaseDesc();
                // The description goes through a lazy chain of a text source, a mapping step and a
                // filtering step, and toList runs it once per cache miss; the numbers and the true
                // flag are passed to those classes as given.
                TextSequenceSource source = new TextSequenceSource(3, releaseDesc);
                SharedLambda mapper = new SharedLambda(11);
                MappedSequence mapped = new MappedSequence(source, mapper, 1);
                SharedLambda filter = new SharedLambda(12);
                notes = SequencesKt.toList(new FilteredSequence(mapped, true, filter));
                composer.updateRememberedValue(notes);
            }
            List releaseNotes = (List) notes;
            // i2 >> 15 & 14 moves modifier's slot to the surface's first slot: 131072 >> 15 = 4
            // (changed), 65536 >> 15 = 2.
            SurfaceComposables.surface(modifier, Buttons.DIALOG_SHAPE, ThemeColors.resolve(ColorValue.WHITE, ((ThemeColors) composer.consume(ThemeLocals.COLORS)).surface, composer), 0L, 0.0F,
                    ComposableLambdaKt.rememberComposableLambda(1480834502, true, new UpdateDialogContent(isForce, onDismiss, updateInfo, releaseNotes, updateStyle, onUpdate, onLater), composer, 54), composer, i2 >> 15 & 14 | 12582960, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateDialogBodyCallback(updateInfo, updateStyle, onDismiss, onUpdate, onLater, modifier, i, 0));
        }
    }

    /**
     * Shows an icon button calling onClose when showClose is true, otherwise a spacer built with the
     * same modifier. Either way the row's contents take the same space.
     */
    public static final void UpdateButtonRow(final boolean showClose, final Function0 onClose, Composer composer, final int i) {
        composer.startRestartGroup(1478187827);
        // Slots are showClose 4/2 and onClose 32/16, so 18 means both are unchanged.
        int i14 = (composer.changed(showClose) ? 4 : 2) | i | (composer.changedInstance(onClose) ? 32 : 16);
        if (composer.shouldExecute((i14 & 19) != 18, i14 & 1)) {
            // A full-width row 44dp high, with its children at opposite ends (SpaceBetween) and
            // centred vertically.
            Modifier modifier = androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 44.0F);
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.SpaceBetween, Alignments.CenterVertically, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            Function0 factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, rowPolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            RootModifier root = RootModifier.INSTANCE;
            // Separate replace-group keys for the two branches, so toggling showClose drops the
            // other branch's slots instead of reusing them.
            if (showClose) {
                composer.startReplaceGroup(-1503917807);
                // i14 >> 3 & 14 passes onClose's slot as the button's first: 32 >> 3 = 4.
                DialogHost.iconButton(onClose, androidx.compose.foundation.layout.SizeKt.size(root, 44.0F), false, null, null, CloseIconContent.iconContent, composer,
                        i14 >> 3 & 14 | 1572912, 60);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1503569708);
                Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.size(root, 44.0F));
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateButtonCallback(showClose, onClose, i, 0));
        }
    }

    /**
     * Shows a 6dp-high progress bar above a line of text. When f is not null, the bar is
     * determinate and the label shows a percentage; when f is null, the bar is indeterminate and
     * the label is plain. Example: f = 0.42 shows 42 in the label.
     */
    public static final void DownloadProgress(final Float f, Composer composer, final int i) {
        composer.startRestartGroup(325564426);
        // A single slot: 4 means f changed and 2 means unchanged, and the check below compares
        // against 2.
        int i5 = i | (composer.changed(f) ? 4 : 2);
        if (composer.shouldExecute((i5 & 3) != 2, i5 & 1)) {
            FillElement fillElement = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(8.0F, new UpdateIconCallback(3)), Alignments.CenterHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fillElement);
            Function0 factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, columnPolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            // The bar is 6dp high across the full width and clipped to the shape from
            // RoundedShapes.of; the same modifier is used by both bar branches.
            Modifier barModifier = Clips.clip(androidx.compose.foundation.layout.SizeKt.height(fillElement, 6.0F), RoundedShapes.of(3.0F));
            if (f != null) {
                composer.startReplaceGroup(1810300502);
                // (i5 & 14) == 4 means f's slot reported changed, so the supplier that captures f
                // is rebuilt; otherwise the remembered supplier keeps the value it captured
                // earlier.
                boolean changed = (i5 & 14) == 4;
                Object progress = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changed || progress == empty) {
                    // The indicator reads progress through this function instead of a plain float;
                    // the 5 is passed to ProgressSupplier as given.
                    progress = new ProgressSupplier(5, f);
                    composer.updateRememberedValue(progress);
                }
                Function0 progressSupplier = (Function0) progress;
                // Both colours come from ThemeColors.resolve, combining a fixed default with the
                // theme's progress and track colours, and the same pair is built again in the
                // indeterminate branch.
                long barColor = ColorValue.of(4280098335L);
                ProvidableCompositionLocal paletteLocal = ThemeLocals.COLORS;
                long color = ThemeColors.resolve(barColor, ((ThemeColors) composer.consume(paletteLocal)).progressColor, composer);
                long trackColor = ThemeColors.resolve(ColorValue.withAlpha(0.06F, ColorValue.of(4279045389L)), ((ThemeColors) composer.consume(paletteLocal)).trackColor, composer);
                // Built from a constant only, so it is remembered with no key and one instance
                // serves every pass.
                Object drawStop = composer.rememberedValue();
                if (drawStop == empty) {
                    drawStop = new SharedLambda(10);
                    composer.updateRememberedValue(drawStop);
                }
                ProgressIndicators.determinate(progressSupplier, barModifier, color, trackColor, 0, 0.0F, (Function1) drawStop, composer, 1769472);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1810738253);
                long barColor = ColorValue.of(4280098335L);
                ProvidableCompositionLocal paletteLocal = ThemeLocals.COLORS;
                // Same bar modifier and colours as the determinate branch, so switching between
                // the two modes does not change the bar's look.
                ProgressIndicators.indeterminate(barModifier, ThemeColors.resolve(barColor, ((ThemeColors) composer.consume(paletteLocal)).progressColor, composer),
                        ThemeColors.resolve(ColorValue.withAlpha(0.06F, ColorValue.of(4279045389L)), ((ThemeColors) composer.consume(paletteLocal)).trackColor, composer), 0, 0.0F, composer, 24576);
                composer.endReplaceGroup();
            }
            String str3;
            // The label follows the same null test as the bar, in its own pair of replace groups.
            if (f != null) {
                composer.startReplaceGroup(1811091157);
                // The cast to int truncates: f = 0.999 gives 99.9, shown as 99, and f = 1 gives
                // 100.
                str3 = StringResources.format(R.string.update_downloading_percent, new Object[]{(int) (f * 100.0F)}, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1811216087);
                str3 = StringResources.get(R.string.update_downloading, composer);
                composer.endReplaceGroup();
            }
            long fontSize = TextUnits.sp(13);
            long lineHeight = TextUnits.sp(20);
            TextKt.Text(str3, null, ColorTokens.primaryText(composer), fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 24576, 48, 260074);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart callback receives i first and f last, with the 3 between them passed as
            // given.
            scope.updateScope(new DownloadProgressCallback(i, 3, f));
        }
    }
}
