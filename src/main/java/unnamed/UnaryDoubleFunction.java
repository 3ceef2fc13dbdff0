/*
 * Turns a DoubleFunction whose results are Numbers into a DoubleUnaryOperator; both kind branches
 * unbox the result the same way, so kind changes nothing.
 */
package unnamed;

import java.util.function.DoubleFunction;
import java.util.function.DoubleUnaryOperator;

public final class UnaryDoubleFunction implements DoubleUnaryOperator {
    public final int kind;
    public final DoubleFunction f;

    public UnaryDoubleFunction(final int kind, final DoubleFunction f) {
        this.kind = kind;
        this.f = f;
    }

	@Override
	public final double applyAsDouble(final double d) {
        switch (kind) {
            case 0:
                // A null or non-Number result throws.
                return ((Number) f.apply(d)).doubleValue();
            default:
                return ((Number) f.apply(d)).doubleValue();
        }
    }

}
