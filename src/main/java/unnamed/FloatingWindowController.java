package unnamed;

import android.view.ViewManager;
import android.view.WindowManager;

/**
 * The recording feature's floating window: its view, the window manager it is added to and its
 * layout parameters, null while it is not shown.
 */
public final class FloatingWindowController {
    public FloatingView view;
    public ViewManager viewManager;
    public WindowManager.LayoutParams layoutParams;
    public final kotlin.jvm.functions.Function0 onFlagClicked;
    public final kotlin.jvm.functions.Function0 onExpandClicked;
    public final kotlin.jvm.functions.Function0 onCompactClicked;
    public final kotlin.jvm.functions.Function0 onCollapseClicked;
    public final kotlin.jvm.functions.Function4 onPositionChanged;

    public FloatingWindowController(kotlin.jvm.functions.Function0 onFlagClicked, kotlin.jvm.functions.Function0 onExpandClicked,
            kotlin.jvm.functions.Function0 onCompactClicked, kotlin.jvm.functions.Function0 onCollapseClicked,
            kotlin.jvm.functions.Function4 onPositionChanged) {
        this.onFlagClicked = onFlagClicked;
        this.onExpandClicked = onExpandClicked;
        this.onCompactClicked = onCompactClicked;
        this.onCollapseClicked = onCollapseClicked;
        this.onPositionChanged = onPositionChanged;
    }

    public FloatingView getView() {
        return view;
    }

    /** Takes the float bar's window down, if it is shown. */
    public void reset() {
        if (view != null && viewManager != null) {
            viewManager.removeView(view);
        }
        view = null;
        viewManager = null;
        layoutParams = null;
    }
}
