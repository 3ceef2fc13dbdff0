package unnamed;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality over kotlin.jvm.internal.Intrinsics, and the APM log calls (tag, message or
 * format and arguments) written to android.util.Log.
 */
public final class SharedUtils {

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void logInfo(String tag, String format, Object... args) {
        Log.i(tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    /** Back presses go to onBack while enabled and this call stays in the composition. */
    public static void backHandler(boolean enabled, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        StringUtils2.backHandler(enabled, onBack, composer, changed, defaults);
    }
}
