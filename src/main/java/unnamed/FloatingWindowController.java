package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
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

    /**
     * Shows the float bar over other apps, unless it shows already: its view is added hidden at the top left, then
     * placed where it was last left in this mode, or at the right edge, and shown once laid out (DeferredTask kind 1).
     * Without the overlay permission no window is added, the page is told (AppSignals.floatBarError) and this is false.
     */
    public boolean show(Context context) {
        if (view != null) {
            return true;
        }
        if (!Settings.canDrawOverlays(context)) {
            BridgeLogger.info("FloatBarWindowHost", "[show] no overlay permission");
            AppSignals.floatBarError.tryEmit("overlay_permission_denied");
            return false;
        }
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        FloatBarView bar = new FloatBarView(context, this);
        // The default place is halfway down the screen: DeferredTask sets only its x.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.y = context.getResources().getDisplayMetrics().heightPixels / 2;
        bar.setVisibility(View.INVISIBLE);
        windowManager.addView(bar, params);
        view = bar;
        viewManager = windowManager;
        layoutParams = params;
        BarState state = new BarState();
        state.mode = (ViewMode) RecordingLiveData.viewMode.getValue();
        AttachmentStore saved = new AttachmentStore(2, RecordingConstants.INSTANCE, RecordingConstants.class, "savedPosition",
                "savedPosition(Landroid/content/Context;Lunnamed/ViewMode;)Lunnamed/IntTriple;", 0, 0, 1);
        bar.post(new DeferredTask(saved, context, state, new DockInfo(), bar, params, windowManager));
        return true;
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
