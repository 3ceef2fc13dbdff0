// Stands in for Compose UI top-level helpers.
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ComposeUiHelpers {
    private ComposeUiHelpers() {
    }

    /**
     * The text-range children of a text layout, measured, each with its offset: the stand-in
     * layer has no text-range children, so there is nothing to place.
     */
    public static java.util.ArrayList measureWithTextRangeMeasureConstraints(java.util.List measurables, kotlin.jvm.functions.Function0 shouldMeasure) {
        return null;
    }

    /** A map holding the one pair. */
    public static Object mapOf(Pair pair) {
        return MapsKt.mapOf(pair);
    }
}
