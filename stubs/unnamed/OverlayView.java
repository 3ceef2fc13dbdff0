// Stand-in for Compose UI's PopupLayout: a view added to the window manager over the app.
package unnamed;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class OverlayView extends FrameLayout {
    public WindowManager windowManager;

    public OverlayView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Drops the content shown in the overlay. */
    public void detach() {
        removeAllViews();
    }
}
