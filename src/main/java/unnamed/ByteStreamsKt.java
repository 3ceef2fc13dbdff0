package unnamed;

import android.util.Log;

/**
 * APM tracer logging over android.util.Log; a message with arguments is formatted with
 * String.format.
 */
public final class ByteStreamsKt {
    private ByteStreamsKt() {
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    private static String format(String format, Object[] args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
