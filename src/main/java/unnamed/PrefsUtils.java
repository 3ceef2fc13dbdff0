package unnamed;

import android.content.Context;

/**
 * Writes to the app's default preferences.
 */
public final class PrefsUtils {
    public static void putString(Context context, String key, String value) {
        JsonHelper.getPreferences(context).edit().putString(key, value).apply();
    }
}
