/*
 * Applies a layout weight to a Modifier by chaining a LayoutWeightElement with fill set to true.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class LayoutWeights {
    public static final LayoutWeights INSTANCE = new LayoutWeights();

    public static Modifier weight(LayoutWeights receiver, Modifier modifier, float f) {
        // Written as a negated greater-than so that NaN is rejected along with zero and negative
        // weights.
        if (!(f > 0.0d)) {
            InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero");
        }
        // Positive infinity is clamped to Float.MAX_VALUE.
        return modifier.then(new LayoutWeightElement(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true));
    }
}
