package unnamed;

/** The state of the recording the float bar shows. */
public enum RecordingStatus {
    RECORDING,
    PAUSED,
    STOPPED;

    public static final RecordingStatusCompanion companion = new RecordingStatusCompanion();
}
