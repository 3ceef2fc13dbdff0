package unnamed;

/** RecordingStatus's companion. */
public final class RecordingStatusCompanion {
    public RecordingStatusCompanion() {
    }

    /** WpsDownloader's retry sleeper (kind 11); the retry loop only checks that it is set. */
    public RecordingStatusCompanion(int kind) {
    }
}
