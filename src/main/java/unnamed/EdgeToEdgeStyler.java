/*
 * Sets up edge-to-edge drawing for a window. It turns off system-window fitting, makes both system
 * bars transparent, and then sets the bar content appearance through an insets controller chosen
 * by API level.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeStyler extends EdgeToEdgeBase {
    @Override
    public void applyStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
        // With fitting off, content draws behind the status and navigation bars, so the view must
        // handle insets itself.
        WindowFitting.setFitsSystemWindows(window, false);
        // 确保系统栏透明显示
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowStyling.applyDefaults(window);
        boolean isDefaultMode = navigationBarStyle.mode == 0;
        // Navigation-bar contrast is enforced only when the navigation style's mode is 0.
        window.setNavigationBarContrastEnforced(isDefaultMode);
        // 设置系统栏内容颜色
        HexCodec controller;
        // API 35 and up, API 30 to 34 and older releases each get their own controller class.
        if (Build.VERSION.SDK_INT >= 35) {
            controller = new InsetsControllerApi35(window);
        } else if (Build.VERSION.SDK_INT >= 30) {
            controller = new InsetsControllerApi30(window);
        } else {
            controller = new InsetsControllerLegacy(window);
        }
        // The status-bar flag is passed inverted to setReverse, and the navigation-bar flag
        // inverted to setForward.
        controller.setReverse(!darkStatusBar);
        controller.setForward(!darkNavigationBar);
    }
}
