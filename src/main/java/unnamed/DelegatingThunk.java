package unnamed;

/**
 * Calls the delegate and returns a fixed value chosen by kind. The default kind clamps a numeric
 * result instead.
 */
public final class DelegatingThunk implements y01 {

    public final int kind;
    public final y01 delegate;

    public DelegatingThunk(y01 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object a() {
        int kind = this.kind;

        it3 unit = it3.a;
        y01 delegate = this.delegate;

        switch (kind) {
            case 0: {
                // Only kind 0 tolerates a null delegate; the other kinds throw
                // NullPointerException.
                if (delegate == null) {
                    return unit;
                }
                delegate.a();
                return unit;
            }
            case 1: {
                delegate.a();
                return unit;
            }
            // Kinds 2 and 3 discard the delegate's result and return TRUE.
            case 2: {
                delegate.a();
                return Boolean.TRUE;
            }
            case 3: {
                delegate.a();
                return Boolean.TRUE;
            }
            default: {
                // The delegate must return a Number. The result is clamped to [0, 1], so -0.2
                // gives 0 and 1.5 gives 1. NaN passes through unchanged.
                float f = ((Number) delegate.a()).floatValue();
                if (f < 0.0f) {
                    f = 0.0f;
                }
                return f > 1.0f ? Float.valueOf(1.0f) : Float.valueOf(f);
            }
        }
    }
}
