package unnamed;

/**
 * The launch time component: runs a LaunchTimeTracker from init on, before the first activity.
 */
public final class ActivityComponent extends ApmComponent implements AutoStartComponent {
    @Override
    public final BaseTracer createTracer() {
        return new LaunchTimeTracker();
    }
}
