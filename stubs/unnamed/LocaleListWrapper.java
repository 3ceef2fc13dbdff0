package unnamed;

import android.os.LocaleList;

/**
 * Stand-in for androidx.core's LocaleListPlatformWrapper: holds the platform LocaleList.
 */
public final class LocaleListWrapper {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }
}
