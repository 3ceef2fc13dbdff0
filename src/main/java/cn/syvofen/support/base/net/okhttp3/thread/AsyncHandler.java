/*
 * Lazily creates one process-wide Handler that runs on its own background HandlerThread. Messages
 * whose obj is a Runnable run that Runnable on the background thread, and any other message goes
 * to the default Handler handling.
 */
package cn.syvofen.support.base.net.okhttp3.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public final class AsyncHandler extends Handler {

    private static HandlerThread handlerThread;
    private static volatile AsyncHandler sInstance;

    private AsyncHandler(Looper looper) {
        super(looper);
    }

    public static AsyncHandler getInstance() {
        // Double-checked locking: the volatile field is read once into a local so the fast path
        // skips the lock once the instance exists.
        AsyncHandler asyncHandler = sInstance;
        if (asyncHandler != null) {
            return asyncHandler;
        }

        synchronized (AsyncHandler.class) {
            if (sInstance != null) {
                return sInstance;
            }
            // The thread must be started before getLooper, which blocks until the thread has
            // prepared its Looper.
            handlerThread = new HandlerThread("NetLib-Async-HandlerThread");
            handlerThread.start();
            sInstance = new AsyncHandler(handlerThread.getLooper());
        }

        return sInstance;
    }

    @Override
    public void handleMessage(Message msg) {
        Object obj = msg.obj;
        // This lets callers post work as a Message that carries a Runnable in obj instead of using
        // post().
        if (obj instanceof Runnable) {
            ((Runnable) obj).run();
        } else {
            super.handleMessage(msg);
        }
    }
}
