package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Composable body. It builds a surface modifier with semantics and pointer input, then emits a box
 * node with top-start alignment that hosts the content.
 */
public final class PointerInputContent implements TwoArgFunction {
    public final UiModifier modifier;
    public final ShapeSpec shape;
    public final long color;
    public final float tonalElevation;
    public final float shadowElevation;
    public final ComposableBlock content;

    public PointerInputContent(UiModifier modifier, ShapeSpec shape, long color, float tonalElevation,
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
        UiComposer composer = (UiComposer) o;
        int changed = ((Number) o1).intValue();
        // When the low two bits equal 2, the composer may skip the body; bit 0 is passed along as
        // well.
        boolean shouldRun = composer.shouldExecute(changed & 1, (changed & 3) != 2);
        UnitValue unit = UnitValue.INSTANCE;
        if (shouldRun) {
            long surfaceColor = SurfaceHelpers.surfaceColor(this.color, tonalElevation, composer);
            Object density = composer.consume(CompositionLocals.density);
            float elevation = this.shadowElevation;
            // Shadow elevation is converted to pixels with the current density.
            UiModifier surfaceModifier = SurfaceHelpers.surface(((DensityConverter) density).toPx(elevation),
                    surfaceColor, this.modifier, this.shape);
            // Remembered slots are read in order. The semantics block and the handler must keep
            // this order on every recomposition, or each would read the other's slot.
            Object semanticsBlock = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // EMPTY marks the first composition: create the value once and store it.
            if (semanticsBlock == empty) {
                semanticsBlock = new IndexedLambda(19);
                composer.updateRememberedValue(semanticsBlock);
            }
            UiModifier withSemantics = SemanticsModifiers.semantics(surfaceModifier, false,
                    (SingleArgFunction) semanticsBlock);
            Object handler = composer.rememberedValue();
            if (handler == empty) {
                handler = PointerHandlers.surfaceHandler;
                composer.updateRememberedValue(handler);
            }
            UiModifier withPointerInput = PointerInputModifiers.pointerInput(withSemantics, unit,
                    (PointerInputEventHandler) handler);
            LayoutMeasurePolicy measurePolicy = BoxHelpers.boxMeasurePolicy(Alignments.topStart, true);
            int keyHash = CompositionHelpers.currentKeyHash(composer);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUtils.materializeModifier(composer, withPointerInput);
            NodeConstructor factory = UiNodeCompanion.constructor;
            // Emit the layout node: create it on first composition, reuse it afterwards.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            KeyHashSetter setKeyHash = UiNodeCompanion.setKeyHash;
            // The key hash is written on insert, or when it differs from the stored value.
            if (composer.inserting || !StringUtils2.areEqual(composer.rememberedValue(), keyHash)) {
                StringConcatKt.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            Integer zero = 0;
            // Content runs between node start and end, so its output attaches to this node. 0
            // passes no changed flags.
            this.content.invoke(composer, zero);
            composer.endNode(true);
            return unit;
        }
        // The skip path leaves the previous output in place.
        composer.skipToGroupEnd();
        return unit;
    }
}
