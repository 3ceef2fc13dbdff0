package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helpers reached through one name.
 */
public final class JsonHelper {
    /** The shared Gson of the login core, built on first use. */
    public static com.google.gson.Gson jsonContext;

    /** The preferences that hold the privacy consent state. */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("privacy_consent_gate", Context.MODE_PRIVATE);
    }
}
