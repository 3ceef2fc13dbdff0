/*
 * Supplies a theme to composed content. provideTheme publishes the colour scheme, extras,
 * indication brush, shapes, selection colours and typography as composition locals around the
 * content. provideDefaultTheme takes shapes, typography and extras from the locals already in
 * scope and then delegates to provideTheme. Both use restart groups: they skip their body when no
 * argument changed, and they register a lambda that reruns them with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentContainer {
   /**
    * Composition local holding ThemeExtras. provideTheme binds it for the content, and
    * provideDefaultTheme reads the enclosing value from it.
    */
   public static final DynamicCompositionLocal PRODUCER;

   public static final void provideTheme(ColorScheme colors, ThemeExtras extras, Shapes shapes, ThemeTypography typography, ContentLambda content, Composer composer, int changed) {
      composer.startRestartGroup(904511636);
      int dirty;
      // Each argument has a three-bit slot in changed. When the caller has not reported that slot,
      // the composer is asked, and the slot gets 4 for changed or 2 for same; for example, an
      // unchanged colors puts 2 in bits 1 to 3.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(colors) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(extras) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(shapes) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(typography) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(content) ? 16384 : 8192;
      }

      // The mask keeps bit 0 and the same bit of all five slots. When every argument is unchanged
      // the result is 2+16+128+1024+8192 = 9362, and the body is skipped unless bit 0 forces it to
      // run.
      if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         }

         composer.endDefaults();
         ProviderFactory brush = DefaultBrushes.obtainDefaultBrush();
         long primary = colors.primary;
         boolean primaryChanged = composer.changed(primary);
         Object remembered = composer.rememberedValue();
         // The value is kept across recompositions and rebuilt only on the first run or when
         // primary differs from last time. The second colour is ColorValue.withAlpha(0.4,
         // primary).
         if (primaryChanged || remembered == Composer.Companion.getEmpty()) {
            // selection colors are derived from the primary color
            remembered = new SelectionColors(primary, ColorValue.withAlpha(0.4F, primary));
            composer.updateRememberedValue(remembered);
         }

         androidx.compose.runtime.ProvidedValue[] bindings = new androidx.compose.runtime.ProvidedValue[6];
         SelectionColors selectionColors = (SelectionColors) remembered;
         bindings[0] = ColorLocal.LOCAL.provides(colors);
         bindings[1] = PRODUCER.provides(extras);
         bindings[2] = androidx.compose.foundation.IndicationKt.LocalIndication.provides(brush);
         bindings[3] = ShapesLocal.LOCAL.provides(shapes);
         bindings[4] = SelectionColorsLocal.LOCAL.provides(selectionColors);
         bindings[5] = TypographyLocal.LOCAL.provides(typography);
         // The content runs inside these six bindings through a remembered composable lambda that
         // also receives the typography.
         StringUtils2.provideLocals(bindings, ComposableLambdaKt.rememberComposableLambda(-1750539308, true, new ProvidedContent(6, typography, content), composer, 54), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }

      // The restart lambda keeps the original arguments and changed flags, so a recomposition of
      // this scope calls provideTheme again with them.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda(colors, extras, shapes, typography, content, changed, 3));
      }
   }

   public static final void provideDefaultTheme(ColorScheme colors, Shapes shapes, ThemeTypography typography, ContentLambda content, Composer composer, int changed) {
      composer.startRestartGroup(-449719819);
      // The shapes and typography slots are marked same (0x10 and 0x80) up front, so only colors
      // and content decide whether to run. With all four slots same, the masked value is
      // 2+16+128+1024 = 1170.
      int dirty = (composer.changed(colors) ? 4 : 2) | changed | 0x90 | (composer.changedInstance(content) ? 2048 : 1024);
      ThemeTypography currentTypography;
      Shapes currentShapes;
      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         composer.startDefaults();
         int defaultsDirty;
         // When skipping, the passed shapes and typography are kept. Otherwise both are read from
         // the enclosing ShapesLocal and TypographyLocal, and the passed arguments are not used.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            defaultsDirty = dirty & ~0x3f0;
            currentShapes = shapes;
            currentTypography = typography;
         } else {
            currentShapes = (Shapes) composer.consume(ShapesLocal.LOCAL);
            currentTypography = (ThemeTypography) composer.consume(TypographyLocal.LOCAL);
            defaultsDirty = dirty & ~0x3f0;
         }

         composer.endDefaults();
         // Clearing 0x3f0 drops the shapes and typography slots. The shift by 3 moves the content
         // slot from bits 10 to 12 into provideTheme's fifth slot at 0xe000, and & 0xe keeps the
         // colors slot. The extras, shapes and typography slots reach provideTheme as 0, so it
         // compares those itself.
         provideTheme(colors, (ThemeExtras) composer.consume(PRODUCER), currentShapes, currentTypography, content, composer, defaultsDirty << 3 & 0xe000 | defaultsDirty & 0xe);
      } else {
         composer.skipToGroupEnd();
         currentShapes = shapes;
         currentTypography = typography;
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ThemeRestartLambda(colors, currentShapes, currentTypography, content, changed, 6));
      }
   }

   static {
      LocalFactory.staticLocal(new ProviderSwitch2(2));
      ProviderSwitch2 factory = new ProviderSwitch2(3);
      PRODUCER = new DynamicCompositionLocal(factory);
   }
}
