package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Stand-in for androidx.core's WindowInsetsControllerCompat below API 30: status-bar icon colour
 * through the decor view's system UI flags.
 */
public class LegacyStatusBarController {
    // View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    private static final int LIGHT_STATUS_BAR = 8192;
    protected final Window window;

    public LegacyStatusBarController(Window window) {
        this.window = window;
    }

    /** Dark icons on a light status bar when light is true. */
    public void setLightStatusBarIcons(boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | LIGHT_STATUS_BAR : flags & ~LIGHT_STATUS_BAR);
    }
}
