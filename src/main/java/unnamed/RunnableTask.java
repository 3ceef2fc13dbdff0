/*
 * Releases a Controller and then refreshes its host. Both values of kind run the same two steps.
 */
package unnamed;

public final class RunnableTask implements Task {
    public final int kind;
    public final Controller controller;

    public RunnableTask(Controller controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.controller.release();
                this.controller.host.refresh();
                return;
            default:
                this.controller.release();
                this.controller.host.refresh();
                return;
        }
    }
}
