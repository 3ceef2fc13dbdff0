// Stand-in for Compose UI's text LocaleList: a list of locales.
package unnamed;

import java.util.List;

public final class ListWrapper {
    /** LocaleList.Empty. */
    public static final ListWrapper DEFAULT = new ListWrapper(java.util.Collections.emptyList());

    public final List list;

    public ListWrapper(List list) {
        this.list = list;
    }
}
