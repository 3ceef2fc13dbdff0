package unnamed;

import android.view.Window;

/**
 * Stand-in for androidx.core's WindowInsetsControllerCompat from API 35, which sets the status-bar
 * appearance the same way as from API 30.
 */
public class Api35StatusBarController extends Api30StatusBarController {
    public Api35StatusBarController(Window window) {
        super(window);
    }
}
