package unnamed;

import android.app.Application;
import android.util.Log;

/**
 * Static logging facade over android.util.Log; suffix() names the current process for messages
 * that are logged from more than one process.
 */
public final class AppLogger {

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static String suffix() {
        return "process = " + Application.getProcessName();
    }
}
