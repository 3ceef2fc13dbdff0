package unnamed;

import android.content.Context;

/**
 * Helpers reached through one name.
 */
public final class ColorUtils {
    /** Tablet layout: the smallest screen width is at least 600dp. */
    public static boolean isTabletMode(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The privacy consent gate: start-up work runs only once the user has granted consent. */
    public static boolean shouldInitialize(Context context) {
        return "granted".equals(JsonHelper.getPrefs(context).getString("privacy_consent_gate_state", null));
    }
}
