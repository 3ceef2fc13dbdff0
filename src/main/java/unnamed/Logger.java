package unnamed;

import android.util.Log;

/**
 * The offline module's static logger (error/info/warn/exception/e under a tag, written to
 * android.util.Log). INSTANCE is the same logging handed to the cloud SDK as its YunLog logger,
 * under the tag "YunKit"; its messages are format strings for the given arguments.
 */
public final class Logger extends cn.norvavio.yunkit.log.Log {
    public static final Logger INSTANCE = new Logger();

    private static final String SDK_TAG = "YunKit";

    private Logger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void exception(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    @Override
    public void d(String msg, Object... args) {
        Log.d(SDK_TAG, format(msg, args));
    }

    @Override
    public void e(String msg, Object... args) {
        Log.e(SDK_TAG, format(msg, args));
    }

    @Override
    public void v(String msg, Object... args) {
        Log.v(SDK_TAG, format(msg, args));
    }

    @Override
    public void wtf(String msg, Object... args) {
        Log.wtf(SDK_TAG, format(msg, args));
    }

    @Override
    public void e(Throwable t, String msg, Object... args) {
        Log.e(SDK_TAG, format(msg, args), t);
    }

    @Override
    public void wtf(Throwable t, String msg, Object... args) {
        Log.wtf(SDK_TAG, format(msg, args), t);
    }

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }
}
