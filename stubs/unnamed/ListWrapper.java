// Stand-in for Compose UI's text LocaleList: a list of locales.
package unnamed;

import java.util.List;

public final class ListWrapper {
    public final List localeList;

    public ListWrapper(List localeList) {
        this.localeList = localeList;
    }
}
