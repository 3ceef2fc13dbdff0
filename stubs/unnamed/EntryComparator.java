package unnamed;

import java.util.Comparator;

/**
 * Stand-in for the comparators ProviderSwitch2's cases 23 and 24 sort registry entries with: by
 * their text.
 */
public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return String.valueOf(first).compareTo(String.valueOf(second));
    }
}
