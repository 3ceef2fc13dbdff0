package unnamed;

/**
 * Stand-in for navigation's NavigatorState: pops an entry (and those above it) off the back stack.
 */
public interface BackStackController {
    void popEntry(BackStackEntry entry, boolean saveState);
}
