package unnamed;

import android.view.View;
import android.view.WindowManager;

/**
 * A view shown in its own window; both reads are null while it is not shown.
 */
public class FloatingWindow {
    public WindowManager windowManager;
    public View view;
    public WindowManager.LayoutParams params;

    public WindowManager.LayoutParams layoutParams() {
        return view != null ? params : null;
    }

    public View contentView() {
        return params != null ? view : null;
    }
}
