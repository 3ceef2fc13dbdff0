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
        getWindowController().reset();
        RecordingLiveData.isShowing.setValue(Boolean.FALSE);
    }

    /** The float bar was left at (x, y), docked to edge (0 for none): the place is kept for the mode it shows. */
    public static void onPositionChanged(android.content.Context context, int x, int y, int edge) {
        String mode = ((ViewMode) RecordingLiveData.viewMode.getValue()).name();
        context.getSharedPreferences(POSITIONS, 0).edit().putInt(mode + "_x", x).putInt(mode + "_y", y)
                .putInt(mode + "_edge", edge).apply();
    }

    /** Where the float bar was last left in this mode (x, y, docked edge); null when it never was. */
    public static IntTriple savedPosition(android.content.Context context, ViewMode viewMode) {
        android.content.SharedPreferences positions = context.getSharedPreferences(POSITIONS, 0);
        String mode = viewMode.name();
        if (!positions.contains(mode + "_x")) {
            return null;
        }
        return new IntTriple(positions.getInt(mode + "_x", 0), positions.getInt(mode + "_y", 0), positions.getInt(mode + "_edge", 0));
    }

    private static final String POSITIONS = "float_bar_position";
}
