package unnamed;

/** The recorder float bar. */
public final class RecordingConstants {
    public static final RecordingConstants INSTANCE = new RecordingConstants();

    private RecordingConstants() {
    }

    /** The float bar's action handler, built on first use. */
    private static final kotlin.Lazy callbacks = kotlin.LazyKt.lazy(new ProviderSwitch2(25));

    public static FloatingCallbacks getCallbacks() {
        return (FloatingCallbacks) callbacks.getValue();
    }

    /** The float bar's window, built on first use. */
    private static final kotlin.Lazy windowController = kotlin.LazyKt.lazy(new ProviderSwitch2(26));

    public static FloatingWindowController getWindowController() {
        return (FloatingWindowController) windowController.getValue();
    }

    /** The handler that keeps the page the recorder reports to. */
    public static WebRecorder recorder() {
        return getCallbacks();
    }

    public static void hide() {
        RecordingLiveData.isShowing.setValue(Boolean.FALSE);
    }

    /** The float bar was moved to (x, y): its window follows. */
    public static void onPositionChanged(android.content.Context context, int x, int y, int extra) {
        FloatingWindowController controller = getWindowController();
        android.view.WindowManager.LayoutParams params = controller.layoutParams;
        if (params == null || controller.view == null || controller.viewManager == null) {
            return;
        }
        params.x = x;
        params.y = y;
        controller.viewManager.updateViewLayout(controller.view, params);
    }
}
