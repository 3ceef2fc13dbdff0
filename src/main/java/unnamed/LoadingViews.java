/*
 * Compose loading screens built from hand-emitted layout nodes. LoadingWithText and ThemedLoading
 * each emit a full-size clickable Box whose child Column holds the loading content. In
 * LoadingWithText that is a rounded card with SpinnerIndicator above white text. In ThemedLoading
 * it is a theme-dependent background with weighted spacers around SpinnerIndicatorLabel, which
 * plays a Lottie animation above coloured text. Every composable opens a restart group, decides
 * from its changed bits whether to run its body or skip it, and finally registers a restart lambda
 * carrying its arguments so it can be recomposed on its own.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class LoadingViews {
    /**
     * Holds 14 sp; SpinnerIndicatorLabel passes it as the font size of its text.
     */
    public static final long LoadingTextColor = TextUnits.sp(14);
    /**
     * Text colour of SpinnerIndicatorLabel when the dark theme is active.
     */
    public static final long DarkModeAccent = ColorValue.of(4291217094L);
    /**
     * Fill colour of the rounded card behind the spinner and text in LoadingWithText.
     */
    public static final long BackgroundColor = ColorValue.of(3423407373L);
    /**
     * Edge length of the SpinnerIndicator inside LoadingWithText.
     */
    public static final float LargeSize = 48.0f;
    public static final float SmallSize = 4.0f;

    public static final void LoadingWithText(String text, Modifier modifier, Composer composer, int changed) {
        // Throws NullPointerException when text is null, before any group is opened.
        text.getClass();
        composer.startRestartGroup(788120755);
        // composer.changed(text) contributes 4 when text differs from the last composition and 2
        // when it does not; 0x30 is always ORed in for the modifier slot.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | 0x30;
        Modifier resultModifier;
        // dirty & 0x13 keeps bits 0, 1 and 4. Because 0x30 always sets bit 4 (16), the value
        // equals 18 only when text reported unchanged (2) and bit 0 is clear, the one case where
        // the first argument is false.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            FillElement fillMaxSize = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            // The interaction source and the click handler are each created on first composition
            // and read back from the slot table afterwards, in this order; swapping the two
            // rememberedValue reads would hand each slot the other's object.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = new MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            Object rememberedClick = composer.rememberedValue();
            if (rememberedClick == empty) {
                rememberedClick = new ActionLambda(9);
                composer.updateRememberedValue(rememberedClick);
            }
            // Makes the full-size box clickable with the remembered handler, so taps anywhere over
            // the loading area reach this box.
            Modifier boxModifier = androidx.compose.foundation.FoundationModifiers.clickableDefault(fillMaxSize, interactionSource, null, false, null,
                    (Function0) rememberedClick, 28);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.Center, false);
            // Key hash, composition locals and the materialized modifier are captured before the
            // node is started, then applied by the node setters below.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
            UiNode.companion.getClass();
            Function0 factory = UiNodeCompanion.constructor;
            // A new layout node is created on first insertion, otherwise the existing one is
            // reused; the setters must follow before any child is emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = UiNodeCompanion.setLocalMap;
            Updater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids a node update on every recomposition.
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                Updater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = UiNodeCompanion.setModifier;
            Updater.set(composer, setModifier, materialized);
            // The card is clipped to a rounded shape of 16, filled with BackgroundColor and padded
            // by 24 on every side; clipping comes first so the fill follows the rounded corners.
            RoundedShape shape = RoundedShapes.of(16.0f);
            RootModifier root = RootModifier.INSTANCE;
            Modifier cardModifier = androidx.compose.foundation.layout.PaddingKt.padding(
                    androidx.compose.foundation.FoundationModifiers.background(Clips.clip(root, shape), BackgroundColor, RoundedShapes.rectangle),
                    24.0f);
            Alignments horizontal = Alignments.CenterHorizontally;
            // Children of the card column are spaced 12 apart and centred horizontally.
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(
                    new SpacedArrangement(12.0f, new ArrangementHelper(3)), horizontal, composer, 54);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, cardModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setLocalMap, columnLocalMap);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                Updater.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Updater.set(composer, setModifier, columnMaterialized);
            // The spinner is emitted before the text, so the column stacks them top to bottom.
            SpinnerIndicator(androidx.compose.foundation.layout.SizeKt.size(root, LoadingViews.LargeSize), composer, 6);
            long fontSize = TextUnits.sp(16);
            long lineHeight = TextUnits.sp(24);
            FontWeightValue weight = FontWeightValue.Medium;
            // dirty & 0xe forwards the text's changed bits to Text; the text is drawn white at 16
            // sp with a 24 sp line height.
            TextKt.Text(text, null, ColorValue.WHITE, fontSize, weight, null, 0L, new TextAlignValue(3), lineHeight, 0, false,
                    0, 0, null, composer, dirty & 0xe | 0x186180, 48, 258986);
            // The first endNode closes the column and the second closes the box, matching the two
            // startReusableNode calls.
            composer.endNode();
            composer.endNode();
            // The restart lambda receives RootModifier.INSTANCE after a full run and the caller's
            // modifier after a skip.
            resultModifier = root;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-registers this composable with the same text, modifier and original changed
            // flags, so a later recomposition can rerun it alone.
            scope.updateScope((Function2) new LoadingRestart(text, resultModifier, changed, 0));
        }
    }

    /** The loading indicator with a text line. */
    public static final void loadingText(String text, Modifier modifier, Composer composer, int changed) {
        // A null modifier is replaced by RootModifier.INSTANCE before delegating.
        LoadingWithText(text, modifier != null ? modifier : RootModifier.INSTANCE, composer, changed);
    }

    public static final void ThemedLoading(String text, Modifier modifier, Composer composer, int changed) {
        text.getClass();
        composer.startRestartGroup(-1985740339);
        // 0x1b0 fills the flag slots of the second and third parameters, so only the text bits are
        // computed here.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | 0x1b0;
        Modifier resultModifier;
        // 0x93 keeps bits 0, 1, 4 and 7. Since 0x1b0 always sets bits 4 and 7 (144), the value
        // reaches 146 only when text reported unchanged and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean isDark;
            // Reads the current theme from ThemeManager.themeFlow as Compose state, so a theme
            // change recomposes this function.
            if ((ThemeMode) StateFactory.collectAsState(ThemeManager.themeFlow, composer).getValue() == ThemeMode.Dark) {
                isDark = true;
            } else {
                isDark = false;
            }
            long background;
            if (isDark) {
                // Separate replace groups keep the dark and light branches in distinct slot
                // groups, because only the light branch consumes composition locals.
                composer.startReplaceGroup(-1330973900);
                composer.endReplaceGroup();
                background = Palette.LOADING_BLUE;
            } else {
                composer.startReplaceGroup(-1330973450);
                Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                Resources resources = composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
                Resources.Theme theme = context.getTheme();
                ThreadLocal threadLocal = ResourceCompat.TEMP_VALUE;
                // In light mode, app_window_background is resolved against the theme of the
                // current context.
                background = ColorValue.of(resources.getColor(R.color.app_window_background, theme));
                composer.endReplaceGroup();
            }
            int landscape;
            // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE.
            if (composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == 2) {
                landscape = 1;
            } else {
                landscape = 0;
            }
            float bottomWeight = 1.0f;
            // The spacers above and below the label are weighted 1:1 in landscape and 3:4 in
            // portrait. With 700 px of free height in portrait, the top spacer gets 300 px and the
            // bottom 400 px, so the label sits a little above the centre.
            float topWeight = landscape != 0 ? 1.0f : 3.0f;
            if (landscape == 0) {
                bottomWeight = 4.0f;
            }
            FillElement fillMaxSize = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            // Unlike LoadingWithText, the background colour covers the whole box before the box is
            // made clickable.
            Modifier backgroundModifier = androidx.compose.foundation.FoundationModifiers.background(fillMaxSize, background, RoundedShapes.rectangle);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = new MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            Object rememberedClick = composer.rememberedValue();
            if (rememberedClick == empty) {
                rememberedClick = new ActionLambda(9);
                composer.updateRememberedValue(rememberedClick);
            }
            Modifier boxModifier = androidx.compose.foundation.FoundationModifiers.clickableDefault(backgroundModifier, interactionSource, null, false, null,
                    (Function0) rememberedClick, 28);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.Center, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
            UiNode.companion.getClass();
            Function0 factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = UiNodeCompanion.setLocalMap;
            Updater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                Updater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = UiNodeCompanion.setModifier;
            Updater.set(composer, setModifier, materialized);
            Alignments horizontal = Alignments.CenterHorizontally;
            // The column fills the box and centres its children, while the weighted spacers absorb
            // the free height.
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Center, horizontal, composer, 48);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setLocalMap, columnLocalMap);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                Updater.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Updater.set(composer, setModifier, columnMaterialized);
            LayoutWeights columnScope = LayoutWeights.INSTANCE;
            // RootModifier.INSTANCE is both the base for the spacer weights and what the restart
            // lambda receives.
            resultModifier = RootModifier.INSTANCE;
            Spacers.spacer(composer, LayoutWeights.weight(columnScope, resultModifier, topWeight));
            // dirty & 0xe passes the text's changed bits on to the label.
            SpinnerIndicatorLabel(text, isDark, composer, dirty & 0xe | 0x30);
            Spacers.spacer(composer, LayoutWeights.weight(columnScope, resultModifier, bottomWeight));
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new LoadingRestart(text, resultModifier, changed, 1));
        }
    }

    public static final void SpinnerIndicator(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-683075662);
        int stopIndex = 0;
        // The first argument is false when the caller's low two bits equal 2; LoadingWithText
        // passes 6, and 6 & 3 = 2.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // An infinite transition animates the angle from 0 to 360 with linear easing and
            // restarts at 0 after each cycle, so the spinner turns at constant speed.
            TransitionAnimation angle = AnimationUtils.animateFloat(
                    AnimationUtils.rememberInfiniteTransition("accountSwitchSpinner", composer, 0), 0.0f, 360.0f,
                    AnimationUtils.infiniteRepeatable(AnimationUtils.tween(800, 2, Easings.linear), RepeatBehavior.Restart, 4),
                    "angle", composer, 29112, 0);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The gradient brush is built only once. Stop 0 is white with alpha 0 and stop 1 is
            // opaque white, and the colours and positions are copied out of the stops into two
            // parallel lists.
            if (remembered == empty) {
                Pair[] stops = new Pair[2];
                Float startPosition = 0.0f;
                long white = ColorValue.WHITE;
                long transparent = ColorValue.withAlpha(0.0f, white);
                ColorValue startColor = new ColorValue(transparent);
                stops[0] = new Pair(startPosition, startColor);
                Float endPosition = 1.0f;
                ColorValue endColor = new ColorValue(white);
                stops[1] = new Pair(endPosition, endColor);
                ArrayList colors = new ArrayList<>(2);
                for (int i = 0; i < 2; i++) {
                    long color = ((ColorValue) stops[i].getSecond()).value;
                    colors.add(new ColorValue(color));
                }
                ArrayList positions = new ArrayList<>(2);
                // stopIndex is still 0 here and serves as the loop counter.
                for (; stopIndex < 2; stopIndex++) {
                    positions.add(Float.valueOf(((Number) stops[stopIndex].getFirst()).floatValue()));
                }
                remembered = new GradientBrush(colors, positions);
                composer.updateRememberedValue(remembered);
            }
            PaintBrush brush = (PaintBrush) remembered;
            float rotation = ((Number) angle.state.getValue()).floatValue();
            // At angle 0 the modifier is passed on unchanged instead of adding a graphics layer.
            Modifier rotated = rotation == 0.0f ? modifier
                    : androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayerDefault(modifier, 0.0f, rotation, null, 524031);
            Object rememberedDraw = composer.rememberedValue();
            if (rememberedDraw == empty) {
                // The draw lambda captures the remembered brush and is itself remembered once; the
                // brush is never rebuilt, so the lambda needs no key.
                rememberedDraw = new DrawLambda(5, brush);
                composer.updateRememberedValue(rememberedDraw);
            }
            DrawingHelper.canvas(rotated, (Function1) rememberedDraw, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda carries the original changed flags and the modifier.
            scope.updateScope(new SpinnerUpdate(changed, 2, modifier));
        }
    }

    public static final void SpinnerIndicatorLabel(String text, boolean isDark, Composer composer, int changed) {
        composer.startRestartGroup(661277920);
        int dirty;
        // Each parameter's bits are computed only when the caller left its slot empty; a value
        // supplied by the caller is kept as is.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The second slot is filled by comparing null against the remembered argument.
            dirty |= composer.changed(null) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(isDark) ? 256 : 128;
        }
        // The body is skipped only when bits 1, 4 and 7 are set and bit 0 is clear (2 + 16 + 128 =
        // 146), meaning text, the second slot and isDark all reported unchanged.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The asset is chosen per theme, so flipping isDark loads the other Lottie file.
            String assetName = isDark ? "lottie/ailoading_dark.json" : "lottie/ailoading_light.json";
            CompositionResult composition = LottieHelpers.rememberComposition(new AssetSpec(assetName), composer, 0, 62);
            AnimationProgress progress = LottieStates.animate((AnimationComposition) composition.getValue(), Integer.MAX_VALUE,
                    composer);
            // The text colour follows the theme: DarkModeAccent in dark mode, AppColors.textLight
            // otherwise.
            long textColor = isDark ? DarkModeAccent : AppColors.textLight;
            Alignments horizontal = Alignments.CenterHorizontally;
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(
                    new SpacedArrangement(16.0f, new ArrangementHelper(3)), horizontal, composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            RootModifier root = RootModifier.INSTANCE;
            Modifier materialized = ModifierMaterializer.materialize(composer, root);
            UiNode.companion.getClass();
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
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                Updater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            AnimationComposition compositionValue = (AnimationComposition) composition.getValue();
            boolean progressChanged = composer.changed(progress);
            Object remembered = composer.rememberedValue();
            // The progress provider is rebuilt whenever the progress object changes, so the
            // animation always reads the current state.
            if (progressChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new SwitchProvider(4, progress);
                composer.updateRememberedValue(remembered);
            }
            // The Lottie animation is drawn at size 32, above the text, in a column that spaces
            // its children 16 apart.
            AnimationUtils.lottieAnimation(compositionValue, (Function0) remembered,
                    androidx.compose.foundation.layout.SizeKt.size(root, 32.0f), composer, 384);
            composer.startReplaceGroup(896259052);
            composer.endReplaceGroup();
            long lineHeight = TextUnits.sp(22);
            FontWeightValue weight = FontWeightValue.Medium;
            TextAlignValue align = new TextAlignValue(3);
            // LoadingTextColor supplies the font size here, together with a 22 sp line height.
            TextKt.Text(text, null, textColor, LoadingTextColor, weight, null, 0L, align, lineHeight, 0, false, 0, 0, null,
                    composer, dirty & 0xe | 0x186000, 48, 258986);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda carries text, isDark and the original changed flags.
            scope.updateScope(new RestartableContentLambda(text, isDark, changed, 1));
        }
    }
}
