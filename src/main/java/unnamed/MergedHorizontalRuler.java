package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Compose UI's merged horizontal ruler of several rulers (ValueGroup is the vertical one): kind 0
 * takes the least of their values, any other kind the greatest (Lists.mergedRulerValue).
 */
public final class MergedHorizontalRuler extends Lambda<Object> implements BinaryFunction {

    public final int kind;
    public final Ruler[] stops;
    public MergedHorizontalRuler(Ruler[] stops, int kind) {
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
