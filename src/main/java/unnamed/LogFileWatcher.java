package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Watches the log directory for new files once log setup completes; stopped when the app
 * terminates.
 */
public final class LogFileWatcher {
    public static final AtomicBoolean watching = new AtomicBoolean(false);
    public static volatile FileChangeObserver observer;

    public static void onFileChanged(String path) {
        Log.i("LogManager", "log file created in " + path);
    }
}
