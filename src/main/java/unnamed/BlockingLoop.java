package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * Interrupts the thread running a blocking call when the calling job is cancelled. States: 0
 * working, 1 finished, 2 interrupting, 3 interrupted.
 */
public final class BlockingLoop implements Function1<Throwable, Unit> {
    public static final AtomicIntegerFieldUpdater<BlockingLoop> STATE = AtomicIntegerFieldUpdater.newUpdater(BlockingLoop.class, "state");

    public volatile int state;
    public final Thread targetThread = Thread.currentThread();
    public DisposableHandle completionHandle;

    /** The job was cancelled: interrupt the thread unless the call has finished. */
    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            if (current != 0) {
                if (current == 1 || current == 2 || current == 3) {
                    return Unit.INSTANCE;
                }
                throwIllegalState(current);
            }
            if (STATE.compareAndSet(this, 0, 2)) {
                targetThread.interrupt();
                state = 3;
                return Unit.INSTANCE;
            }
        }
    }

    /** The call returned: stop listening, and clear an interrupt that arrived meanwhile. */
    public void finish() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (STATE.compareAndSet(this, 0, 1)) {
                    if (completionHandle != null) {
                        completionHandle.dispose();
                    }
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 2) {
                throwIllegalState(current);
            }
        }
    }

    public static void throwIllegalState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
