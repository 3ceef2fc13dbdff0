package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Selected by kind: makes the threads of a single-thread executor, named after the kind.
 */
public final class IndexedThreadFactory implements ThreadFactory {
    public final int kind;

    public IndexedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "worker-" + kind);
    }
}
