package unnamed;

import android.util.Log;

/**
 * Warnings of the animation asset loading, over android.util.Log.
 */
public final class AnimLog {

    public static void warning(String message, Throwable t) {
        Log.w("AnimLog", message, t);
    }
}
