package unnamed;

/**
 * One upload attempt's outcome, kept in RecentRecords.
 */
public final class TelemetryRecord {
    public final long timeMicros;
    public final String eventName;
    public final Integer status;
    public final Integer code;
    public final boolean accepted;
    public final String detail;

    public TelemetryRecord(long timeMicros, String eventName, Integer status, Integer code, boolean accepted, String detail) {
        this.timeMicros = timeMicros;
        this.eventName = eventName;
        this.status = status;
        this.code = code;
        this.accepted = accepted;
        this.detail = detail;
    }
}
