package unnamed;

/**
 * The Java crash component: runs a CrashReporter from init on.
 */
public final class CrashComponent extends ApmComponent implements AutoStartComponent {
    @Override
    public final BaseTracer createTracer() {
        return new CrashReporter();
    }
}
