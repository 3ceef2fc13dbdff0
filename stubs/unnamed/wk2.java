// Stands in for Compose foundation's pending frame work of a node; d() runs it.
package unnamed;

public class wk2 {
    public Runnable work;

    public void d() {
        if (work != null) {
            work.run();
        }
    }
}
