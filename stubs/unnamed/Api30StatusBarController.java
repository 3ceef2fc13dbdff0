package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Stand-in for androidx.core's WindowInsetsControllerCompat from API 30: the window's insets
 * controller.
 */
public class Api30StatusBarController extends LegacyStatusBarController {
    public Api30StatusBarController(Window window) {
        super(window);
    }

    @Override
    public void setLightStatusBarIcons(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
