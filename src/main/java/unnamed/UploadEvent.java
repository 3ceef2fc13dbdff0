package unnamed;

/**
 * A queued telemetry event: its type name and JSON payload.
 */
public final class UploadEvent {
    public final String name;
    public final String payload;

    public UploadEvent(String name, String payload) {
        this.name = name;
        this.payload = payload;
    }
}
