package unnamed;

// Stand-in for the DisposableEffect results that undo a binding: the kind names the binding's type.
public final class BindingDisposer implements DisposeAction {
    public final int kind;
    public final Object target;

    public BindingDisposer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((LifecycleBinding) target).cancel();
                return;
            case 9:
                ((ListenerBinding) target).unbind.run();
                return;
            case 11:
                ((CallbackBinding) target).unbind.run();
                return;
            default:
                return;
        }
    }
}
