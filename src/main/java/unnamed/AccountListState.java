package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * The accounts behind a verified phone, shown for a pick (AuthedUsersEvent): how many may be picked at once, and
 * the ssid that the picked ones log in with. The picked accounts log in in the order the list shows them.
 */
public final class AccountListState extends AccountSelection {
    public final List items;
    public final int selectedIndex;
    public final String ssid;

    public AccountListState(List items, int selectedIndex, String ssid) {
        super(Comparator.comparingInt(items::indexOf));
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.ssid = ssid;
    }
}
