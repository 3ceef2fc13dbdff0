package unnamed;

import android.util.Log;

/**
 * Logging for the server config updates, over android.util.Log.
 */
public final class DymicLog {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
