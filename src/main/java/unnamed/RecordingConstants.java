package unnamed;

/** The recorder float bar. */
public final class RecordingConstants {
    public static final RecordingConstants INSTANCE = new RecordingConstants();

    private RecordingConstants() {
    }

    public static void hide() {
        RecordingLiveData.isShowing.setValue(Boolean.FALSE);
    }
}
