// Stands in for Compose UI's text LocaleList: its locales.
package unnamed;

import java.util.List;

public final class LocaleListValue {
    public final List locales;

    public LocaleListValue(List locales) {
        this.locales = locales;
    }
}
