package unnamed;

// Stands in for androidx.core's ResourcesCompat: its per-thread TypedValue cache, the one ResourcesHelper holds.
public final class ResourceCompat {
    public static final ThreadLocal TEMP_VALUE = ResourcesHelper.TEMP_VALUE;

    private ResourceCompat() {
    }
}
