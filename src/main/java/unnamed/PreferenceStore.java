package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values of the async task center, kept in the app's preferences.
 */
public final class PreferenceStore {
    private static final String PREFS = "async_task_center";

    private PreferenceStore() {
    }

    private static SharedPreferences preferences() {
        Context context = AppContextHolder.instance.context;
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        SharedPreferences prefs = preferences();
        return prefs == null ? null : prefs.getString(key, null);
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = preferences();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
