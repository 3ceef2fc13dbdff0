/*
 * Composes a surface-styled box that reacts to pointer input. The box's colour is adjusted by
 * tonal elevation, and its shadow elevation is converted to pixels using the current density. The
 * modifier chain is surface, then semantics, then pointer input; the result is materialized into
 * one layout node whose measure policy, composition locals, key hash and modifier are set in turn.
 * The content runs inside that node, so its children attach to it. Two remembered slots are read
 * in a fixed order on every run, which keeps the semantics block and the pointer handler stable
 * across recompositions.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PointerInputContent implements Function2 {
    public final Modifier modifier;
    public final ShapeSpec shape;
    public final long color;
    public final float tonalElevation;
    public final float shadowElevation;
    public final ComposableBlock content;

    public PointerInputContent(Modifier modifier, ShapeSpec shape, long color, float tonalElevation,
            float shadowElevation, ComposableBlock content) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        // The low two bits of changed being 2 means no change was reported, so shouldExecute may
        // skip this run. For example, changed = 2 passes false, and changed = 0 passes true.
        boolean shouldRun = composer.shouldExecute((changed & 3) != 2, changed & 1);
        Unit unit = Unit.INSTANCE;
        if (shouldRun) {
            // The colour passed to the surface is the stored colour adjusted for tonal elevation,
            // not the raw value.
            long surfaceColor = SurfaceHelpers.surfaceColor(this.color, tonalElevation, composer);
            // Density comes from composition locals, so the shadow elevation is converted to
            // pixels for the current screen.
            Object density = composer.consume(CompositionLocals.density);
            float elevation = this.shadowElevation;
            Modifier surfaceModifier = SurfaceHelpers.surface(((DensityConverter) density).toPx(elevation),
                    surfaceColor, this.modifier, this.shape);
            Object semanticsBlock = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition the slot is Empty, so one block is created and stored. Later
            // runs get the same instance back, provided the slot order does not change.
            if (semanticsBlock == empty) {
                semanticsBlock = new IndexedLambda(19);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier withSemantics = SemanticsModifiers.semantics(surfaceModifier, false,
                    (Function1) semanticsBlock);
            // This is the second remembered slot and is read after the semantics slot, so each run
            // must keep this order.
            Object handler = composer.rememberedValue();
            if (handler == empty) {
                handler = PointerHandlers.surfaceHandler;
                composer.updateRememberedValue(handler);
            }
            // Unit is a constant key, so recomposition does not restart the handler.
            Modifier withPointerInput = PointerInputModifiers.pointerInput(withSemantics, unit,
                    (PointerInputEventHandler) handler);
            LayoutMeasurePolicy measurePolicy = BoxHelpers.boxMeasurePolicy(Alignments.TopStart, true);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, withPointerInput);
            Function0 factory = UiNodeCompanion.constructor;
            // Emit the layout node: create it on first composition, reuse it afterwards.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            Function2 setKeyHash = UiNodeCompanion.setKeyHash;
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids a needless update.
            if (composer.getInserting() || !StringUtils2.areEqual(composer.rememberedValue(), keyHash)) {
                Updater.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            Integer zero = 0;
            // The content is passed 0 as its changed flags and runs between start and end, so
            // anything it emits becomes a child of this node.
            this.content.invoke(composer, zero);
            composer.endNode();
            return unit;
        }
        // On a skipped run, the group is jumped over and the previous output stays in place.
        composer.skipToGroupEnd();
        return unit;
    }
}
