package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

/**
 * Stand-in for appcompat's AppCompatDelegate.Api33Impl: the app's locales through the system
 * LocaleManager.
 */
public final class LocaleManagerApi33 {
    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
