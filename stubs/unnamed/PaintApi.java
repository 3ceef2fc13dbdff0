// Stand-in for androidx.core's PaintCompat: the API level it checks against.
package unnamed;

import android.os.Build;

public final class PaintApi {
    public static final int LEVEL = Build.VERSION.SDK_INT;

    private PaintApi() {
    }
}
