package unnamed;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand; LoginSdkManager sets it.
 */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public Context context;

    public AppContextHolder() {
    }

    /** Holds the application's context for the application component. */
    public AppContextHolder(Context context) {
        this.context = context;
    }

    public Context getAppContext() {
        return context;
    }
}
