/*
 * Wraps a Locale so that equality, hashing and text all go through its BCP 47 language tag.
 */
package unnamed;

import java.util.Locale;

public final class LocaleKey {
    public final Locale locale;

    public LocaleKey(Locale locale) {
        // The locale must not be null, because equals, hashCode and toString all call
        // toLanguageTag on it.
        this.locale = locale;
    }
    public boolean equals(Object other) {
        String tag;
        if (other == null) {
            return false;
        } else if (!(other instanceof LocaleKey)) {
            return false;
        } else {
            if (this == other) {
                return true;
            }
            // Two keys with different Locale objects but the same tag, for example both en-US,
            // compare equal. hashCode hashes the same tag, so equal keys hash alike.
            tag = this.locale.toLanguageTag();
            Locale otherLocale = ((LocaleKey)other).locale;
            return StringUtils2.areEqual(tag, otherLocale.toLanguageTag());
        }
    }
    public int hashCode() {
        return this.locale.toLanguageTag().hashCode();
    }
    public String toString() {
        return this.locale.toLanguageTag();
    }
}
