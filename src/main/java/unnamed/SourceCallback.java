package unnamed;

/**
 * Work a DebouncedSource posts; kind 5 runs the source's provider.
 */
public final class SourceCallback implements Runnable {
    public final int kind;
    public final Object target;

    public SourceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((DebouncedSource) target).provider.invoke();
        }
    }
}
