package unnamed;

/**
 * Outcome of one telemetry post: accepted, worth retrying, HTTP status and the body's code.
 */
public final class SendResult {
    public final boolean accepted;
    public final boolean retryable;
    public final int status;
    public final Integer code;

    public SendResult(boolean accepted, boolean retryable, int status, Integer code) {
        this.accepted = accepted;
        this.retryable = retryable;
        this.status = status;
        this.code = code;
    }
}
