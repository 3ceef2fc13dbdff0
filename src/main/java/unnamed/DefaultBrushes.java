/*
 * Holds shared defaults built once in static initialization: a static composition local backed by
 * a ProviderSwitch, and a cached BoundedColorStyle for the default color.
 */
package unnamed;

public abstract class DefaultBrushes {
    public static final androidx.compose.runtime.StaticProvidableCompositionLocal defaultFilter;
    public static final BoundedColorStyle defaultBrush;

    static {
        ProviderSwitch providerSwitch = new ProviderSwitch(2);
        defaultFilter = new androidx.compose.runtime.StaticProvidableCompositionLocal(providerSwitch);
        long j = Color.DEFAULT_VALUE;
        defaultBrush = new BoundedColorStyle(j, true);
        new BoundedColorStyle(j, false);
    }

    public static BoundedColorStyle obtainDefaultBrush() {
        long j = Color.DEFAULT_VALUE;
        // Returns the cached brush when DpCompare.equal and Color.equalsValue report their
        // same-value arguments as equal; otherwise it builds a new style with the same color and
        // flag.
        return DpCompare.equal(Float.NaN, Float.NaN) && Color.equalsValue(j, j) ? defaultBrush : new BoundedColorStyle(j, true);
    }
}
