package unnamed;

public abstract class DefaultBrushes {
    public static final LocalValueHolder defaultFilter;
    public static final BoundedColorStyle defaultBrush;

    static {
        ProviderSwitch providerSwitch = new ProviderSwitch(2);
        defaultFilter = new LocalValueHolder(providerSwitch);
        long j = DoubleWrapper.DEFAULT_VALUE;
        defaultBrush = new BoundedColorStyle(j, true);
        new BoundedColorStyle(j, false);
    }

    /**
     * Returns the shared defaultBrush when the check holds. Otherwise returns a new brush built
     * with the same arguments.
     */
    public static BoundedColorStyle obtainDefaultBrush() {
        long j = DoubleWrapper.DEFAULT_VALUE;
        return DpMath.floatEquals(Float.NaN, Float.NaN) && DoubleWrapper.equalsValue(j, j) ? defaultBrush : new BoundedColorStyle(j, true);
    }
}
