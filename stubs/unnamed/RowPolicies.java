package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Stand-in for Compose foundation's Row measure policy.
 */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static MeasurePolicy rowMeasurePolicy(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return new MeasurePolicy("Row", horizontalArrangement, verticalAlignment);
    }
}
