package unnamed;

/**
 * The outcome of one run of a periodic worker: finish keeps it scheduled, cancel asks to stop.
 */
public final class WorkResult implements TaskResult {
    public static final WorkResult finish = new WorkResult();
    public static final WorkResult cancel = new WorkResult(true);

    public final boolean cancelled;

    public WorkResult() {
        this(false);
    }

    private WorkResult(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public Exception getError() {
        return null;
    }
}
