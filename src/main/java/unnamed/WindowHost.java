package unnamed;

import android.graphics.Insets;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import kotlin.Pair;

/**
 * The recorder float bar's window: the bar view, its layout params and the window manager that
 * holds it.
 */
public class WindowHost {
    public final WindowManager windowManager;
    public View anchorView;
    public WindowManager.LayoutParams layoutParams;

    public WindowHost(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public View getAnchorView() {
        return anchorView;
    }

    /** Left and right system-bar and cutout insets of the bar's window; zero before it is shown. */
    public Pair getInsets() {
        WindowInsets windowInsets = anchorView == null ? null : anchorView.getRootWindowInsets();
        if (windowInsets == null) {
            return new Pair(0, 0);
        }
        Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        return new Pair(insets.left, insets.right);
    }

    /** The largest y that keeps a bar of this height on screen. */
    public int getMaxHeight(int viewHeight) {
        DisplayMetrics displayMetrics = anchorView.getResources().getDisplayMetrics();
        return Math.max(0, displayMetrics.heightPixels - viewHeight);
    }

    /** Moves the window to the params; false when the view is not in a window. */
    public boolean applyLayout(View view, WindowManager.LayoutParams params) {
        if (!view.isAttachedToWindow()) {
            return false;
        }
        windowManager.updateViewLayout(view, params);
        return true;
    }
}
