package unnamed;

/**
 * The native crash component: runs a NativeCrashIssue from init on.
 */
public final class NativeCrashComponent extends ApmComponent implements AutoStartComponent {
    @Override
    public final BaseTracer createTracer() {
        return new NativeCrashIssue();
    }
}
