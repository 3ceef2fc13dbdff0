package unnamed;

import android.app.Application;
import android.util.Log;

/**
 * Debug logging over android.util.Log (untagged calls use "DebugLog"), the current process name,
 * and report, which throws the message as a RuntimeException.
 */
public final class DebugLog {

    public static void log(String message) {
        Log.d("DebugLog", message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static String currentProcess() {
        return Application.getProcessName();
    }

    public static void report(String message) {
        throw new RuntimeException(message);
    }
}
