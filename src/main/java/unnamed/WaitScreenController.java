package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The login wait screen's state: the auth step, whether the busy indicator shows, the delayed
 * reset job, and whether the flow resumes once the screen hides.
 */
public final class WaitScreenController {
    public final MutableStateFlow stepState;
    public final MutableStateFlow busyState;
    public final ApmReporter reporter;
    public boolean resumePending;

    public WaitScreenController(MutableStateFlow stepState, MutableStateFlow busyState, ApmReporter reporter) {
        this.stepState = stepState;
        this.busyState = busyState;
        this.reporter = reporter;
    }
}
