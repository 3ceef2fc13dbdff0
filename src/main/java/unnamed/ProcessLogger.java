package unnamed;

import android.app.Application;
import android.util.Log;

/**
 * Logging over android.util.Log for work that runs in several processes, and the current process
 * name for the messages.
 */
public final class ProcessLogger {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static String processName() {
        return Application.getProcessName();
    }
}
