package unnamed;

/**
 * Stand-in for navigation's NavigatorState back stack: its entries (a list in a state flow) and
 * the lock updates take.
 */
public final class BackStackStore {
    public final Object lock = new Object();
    public final EntryFlow entries = new EntryFlow(java.util.Collections.emptyList());
}
