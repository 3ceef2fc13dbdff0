/*
 * Logs each distinct warning text at most once under the LOTTIE tag, remembering sent texts in
 * LogCache's shared set. De-duplication uses the text only, so a repeat with a different throwable
 * is dropped.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {
    public static final LogCache logger = new LogCache();

    public static void warnOnce(String text) {
        HashSet set = LogCache.warnedMessages;
        if (!set.contains(text)) {
            Log.w("LOTTIE", text, null);
            set.add(text);
        }
    }

    public static void warnOnce(String str, Throwable throwable) {
        HashSet set = LogCache.warnedMessages;
        if (!set.contains(str)) {
            Log.w("LOTTIE", str, throwable);
            set.add(str);
        }
    }
}
