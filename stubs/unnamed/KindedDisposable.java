package unnamed;

// Stand-in for Compose runtime's disposable results that need no work of their own; the kind names the effect.
public final class KindedDisposable implements DisposeAction {
    public final int kind;

    public KindedDisposable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
