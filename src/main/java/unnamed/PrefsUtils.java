package unnamed;

import android.content.Context;

/**
 * Writes to the app's default preferences.
 */
public final class PrefsUtils {
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
