package unnamed;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand; LoginSdkManager sets it.
 */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public Context context;

    public Context getAppContext() {
        return context;
    }
}
