package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.syvofen.support.base.net.InternalGlobal;

/**
 * Private shared preferences by name, from the application context the base libraries were
 * started with; null before that.
 */
public final class PrefsStore {
    private PrefsStore() {
    }

    public static SharedPreferences get(String name) {
        Context context = InternalGlobal.sContext;
        return context != null ? context.getSharedPreferences(name, Context.MODE_PRIVATE) : null;
    }
}
