package unnamed;

/**
 * A stored envelope still waiting for upload: the session and stage it belongs to, the raw
 * envelope, its event id (label) and event name, the schema version, and whether it ends the session.
 */
public final class PendingRecord {
    public final String sessionId;
    public final String stageId;
    public final String payload;
    public final String label;
    public final String event;
    public final Integer schemaVersion;
    public final boolean success;

    public PendingRecord(String sessionId, String stageId, String payload, String label, String event,
            Integer schemaVersion, boolean success) {
        this.sessionId = sessionId;
        this.stageId = stageId;
        this.payload = payload;
        this.label = label;
        this.event = event;
        this.schemaVersion = schemaVersion;
        this.success = success;
    }
}
