package unnamed;

import android.os.MessageQueue;

/**
 * Waits for the main queue to be idle, then starts the report upload check off the main thread:
 * the dispatcher's upload service for payload (the report directory) with flag (check only).
 */
public final class PendingCall implements MessageQueue.IdleHandler {
    public final CallDispatcher dispatcher;
    public final boolean flag;
    public final Object payload;

    public PendingCall(CallDispatcher dispatcher, boolean flag, Object payload) {
        this.dispatcher = dispatcher;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final boolean queueIdle() {
        ExecutorHolder.executor.execute(new TaskRunner(7, this));
        // Runs once.
        return false;
    }
}
