// Stands in for Compose foundation's pending frame work of a node; run() runs it.
package unnamed;

public class PendingFrameWork {
    public Runnable work;

    public void run() {
        if (work != null) {
            work.run();
        }
    }
}
