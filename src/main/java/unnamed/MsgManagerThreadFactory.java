/*
 * Thread factory with two variants: kind 0 wraps the task in a ManagedThread, and every other kind
 * makes a plain thread named comb_msgmanager_worker.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class MsgManagerThreadFactory implements ThreadFactory {
    public final int kind;

    public MsgManagerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (this.kind) {
            case 0:
                return new ManagedThread(r);
            default:
                return new Thread(r, "comb_msgmanager_worker");
        }
    }
}
