package unnamed;

import android.os.LocaleList;

/**
 * Stand-in for androidx.core's LocaleListCompat: a locale list, equal to another with the same
 * locales in the same order.
 */
public final class Locales {
    public static final Locales EMPTY = new Locales(new LocaleListWrapper(LocaleList.getEmptyLocaleList()));

    public final LocaleListWrapper impl;

    public Locales(LocaleListWrapper impl) {
        this.impl = impl;
    }

    public static Locales forLanguageTags(String tags) {
        if (tags == null || tags.isEmpty()) {
            return EMPTY;
        }
        return new Locales(new LocaleListWrapper(LocaleListApi24.forLanguageTags(tags)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Locales && impl.localeList.equals(((Locales) other).impl.localeList);
    }

    @Override
    public int hashCode() {
        return impl.localeList.hashCode();
    }

    @Override
    public String toString() {
        return impl.localeList.toString();
    }
}
