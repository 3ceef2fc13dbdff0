package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Stand-in for androidx.core's WindowCompat.setDecorFitsSystemWindows.
 */
public final class WindowStyleHelper {
    // SYSTEM_UI_FLAG_LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
    private static final int EDGE_TO_EDGE_FLAGS = 1792;

    public static void applyStyle(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~EDGE_TO_EDGE_FLAGS : flags | EDGE_TO_EDGE_FLAGS);
    }
}
