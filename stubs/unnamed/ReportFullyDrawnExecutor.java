// Stands in for androidx.activity's ReportFullyDrawnExecutor: one runnable waiting to run.
package unnamed;

public class ReportFullyDrawnExecutor {
    public Runnable pendingRunnable;
}
