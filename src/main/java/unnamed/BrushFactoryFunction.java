package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Builds a brush from the stops and a numeric second argument. Kind 0 passes true, any other kind
 * false.
 */
public final class BrushFactoryFunction extends Lambda<Object> implements BinaryFunction {

    public final int kind;
    public final Ruler[] stops;
    public BrushFactoryFunction(Ruler[] stops, int kind) {
        super(2);
        this.kind = kind;
        this.stops = stops;
    }







    @Override
    public final Object invoke(Object obj, Object value) {
        int kind = this.kind;
        Ruler[] stops = this.stops;
        switch (kind) {

            default:
                // Throws ClassCastException if value is not a Number.
                obj = Lists.mergedRulerValue((RulerScope) obj, false, stops, ((Number)value).floatValue());
                break;
            case 0:
                obj = Lists.mergedRulerValue((RulerScope) obj, true, stops, ((Number)value).floatValue());
                break;


        }
        return obj;
    }
}
