/*
 * Calls the task and posts its result to the callback through the handler; if the task throws, the
 * exception is dropped and null is posted instead.
 */
package unnamed;

import android.os.Handler;

public final class CallbackPoster implements Runnable {
    public ValueTask task;
    public CallbackDispatcher callback;
    public Handler handler;

    @Override
    public final void run() {
        Object obj = null;
        try {
            obj = this.task.call();
        } catch (Exception unused) {
        }
        final CallbackDispatcher callback = this.callback;
        this.handler.post(new DispatchRunnable(6, callback, obj, false));
    }
}
