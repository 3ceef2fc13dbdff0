/*
 * Coroutine for a thread that blocks on an event loop: on completion it unparks that waiting
 * thread, unless completion already runs on that same thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ParkingContinuation extends CoroutineBase {
    public final BlockingEventLoop continuation;
    public final Thread thread;

    public ParkingContinuation(StepChain stepChain, Thread thread, BlockingEventLoop eventLoop) {
        super(stepChain, true);
        this.thread = thread;
        this.continuation = eventLoop;
    }

    @Override
    public void afterCompletion(Object state) {
        if (!StringUtils2.areEqual(Thread.currentThread(), this.thread)) {
            LockSupport.unpark(this.thread);
        }
    }
}
