package unnamed;

import android.app.Application;
import android.util.Log;

/**
 * APM logging over android.util.Log: a message with arguments is formatted with String.format,
 * one without is logged as given. currentProcessName() names the running process.
 */
public final class LogUtils {

    public static void logInfo(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void logError(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static String currentProcessName() {
        return Application.getProcessName();
    }

    private static String format(String format, Object[] args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
