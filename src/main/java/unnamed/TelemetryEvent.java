package unnamed;

/** One start-up stage report: the stage, what happened, why, and the error if one was thrown. */
public final class TelemetryEvent {
    public final String stage;
    public final String action;
    public final String cause;
    public final Throwable error;

    /** mask marks the arguments the caller left to their defaults (all of them here are given). */
    public TelemetryEvent(String stage, String action, String cause, Throwable error, int mask) {
        this.stage = stage;
        this.action = action;
        this.cause = cause;
        this.error = error;
    }
}
