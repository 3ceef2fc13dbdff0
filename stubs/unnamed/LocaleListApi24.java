package unnamed;

import android.os.LocaleList;

/**
 * Stand-in for appcompat's AppCompatDelegate.Api24Impl.
 */
public final class LocaleListApi24 {
    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
