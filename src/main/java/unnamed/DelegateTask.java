package unnamed;

/**
 * Applies a foreground (kind 0) or background (kind 1) switch on the delegate's handler.
 */
public final class DelegateTask implements Runnable {
    public final AppActiveDelegate delegate;
    public final int kind;

    public DelegateTask(AppActiveDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.delegate.setForeground(this.kind == 0);
    }
}
