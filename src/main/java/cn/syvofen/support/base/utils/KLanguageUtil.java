package cn.syvofen.support.base.utils;

import java.util.Locale;

public final class KLanguageUtil {
    /**
     * Whether the app is built with several languages; requests then carry the client language and
     * config values are localized.
     */
    public static boolean isMultiLanguageVersion = false;

    private KLanguageUtil() {
    }

    public static Locale getCurrentLocale() {
        return Locale.getDefault();
    }
}
