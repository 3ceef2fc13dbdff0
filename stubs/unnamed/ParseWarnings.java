// Stand-in for Lottie's Logger: parse warnings.
package unnamed;

import android.util.Log;

public final class ParseWarnings {
    private ParseWarnings() {
    }

    public static void warn(String message) {
        Log.w("LOTTIE", message);
    }
}
