package unnamed;

import java.util.List;

/** The accounts shown for a pick, and the one selected. */
public final class AccountListState {
    public final List items;
    public final int selectedIndex;

    public AccountListState(List items, int selectedIndex) {
        this.items = items;
        this.selectedIndex = selectedIndex;
    }
}
