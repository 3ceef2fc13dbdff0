package unnamed;

/** RecordingStatus's companion. */
public final class RecordingStatusCompanion {
}
