package unnamed;

/**
 * The outcome of a step that threw.
 */
public final class FailedOutcome {
    public final Throwable error;

    public FailedOutcome(Throwable error) {
        this.error = error;
    }
}
