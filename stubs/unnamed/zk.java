// Stand-in for AppCompat's AppCompatDrawableManager: its default tint mode.
package unnamed;

import android.graphics.PorterDuff;

public final class zk {
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;

    private zk() {
    }
}
