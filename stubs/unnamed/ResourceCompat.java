package unnamed;

// Stands in for androidx.core's ResourcesCompat: its per-thread TypedValue cache.
public final class ResourceCompat {
    public static final ThreadLocal TEMP_VALUE = new ThreadLocal();

    private ResourceCompat() {
    }
}
