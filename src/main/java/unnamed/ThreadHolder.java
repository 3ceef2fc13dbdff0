package unnamed;

import android.os.HandlerThread;

/**
 * The APM background thread with a looper, started on first use.
 */
public final class ThreadHolder {
    private static HandlerThread thread;

    private ThreadHolder() {
    }

    public static synchronized HandlerThread getThread() {
        if (thread == null) {
            thread = new HandlerThread("KApm-Handler");
            thread.start();
        }
        return thread;
    }
}
