package unnamed;

import android.util.Log;

/**
 * Logs problems met while laying out text.
 */
public final class TextLogger {
    private TextLogger() {
    }

    public static void error(String message) {
        Log.e("TextLayout", message);
    }
}
