// Stand-in for androidx.core's ResourcesCompat: its per-thread scratch TypedValue.
package unnamed;

import android.util.TypedValue;

public final class ResourcesHelper {
    public static final ThreadLocal<TypedValue> TEMP_VALUE = new ThreadLocal<>();

    private ResourcesHelper() {
    }
}
