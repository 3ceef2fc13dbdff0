/*
 * Function0 that runs a delegate and picks its result by kind: Unit for 0 and 1, Boolean.TRUE for
 * 2 and 3, and for any other kind the delegate's number clamped to 0..1 as a Float.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingThunk implements Function0 {

    public final int kind;
    public final Function0 delegate;

    public DelegatingThunk(Function0 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;

        Unit unit = Unit.INSTANCE;
        Function0 delegate = this.delegate;

        switch (kind) {
            case 0: {
                // Only kind 0 accepts a null delegate; the other kinds call it without a check.
                if (delegate == null) {
                    return unit;
                }
                delegate.invoke();
                return unit;
            }
            case 1: {
                delegate.invoke();
                return unit;
            }
            case 2: {
                delegate.invoke();
                return Boolean.TRUE;
            }
            case 3: {
                delegate.invoke();
                return Boolean.TRUE;
            }
            default: {
                // Example: 1.4 gives 1.0 and -0.2 gives 0.0; NaN fails both checks and is returned
                // as NaN.
                float f = ((Number) delegate.invoke()).floatValue();
                if (f < 0.0f) {
                    f = 0.0f;
                }
                return f > 1.0f ? Float.valueOf(1.0f) : Float.valueOf(f);
            }
        }
    }
}
