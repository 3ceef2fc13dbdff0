package unnamed;

import kotlinx.coroutines.Job;

/**
 * Runs a delayed reset in a scope: data is the scope, state the pending job, and the two
 * callbacks are the resets it may run.
 */
public final class ApmReporter {
    public Object data;
    public Object state;
    public final StateCallback first;
    public final StateCallback second;

    public ApmReporter(Object data, StateCallback first, StateCallback second) {
        this.data = data;
        this.first = first;
        this.second = second;
    }

    /** Cancels the pending reset, if any. */
    public void clearListeners() {
        Job job = (Job) state;
        if (job != null) {
            job.cancel(null);
        }
        state = null;
    }
}
