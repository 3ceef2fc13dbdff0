// Stand-in for navigation's NavController as the navigator holds it: its back queue, nested graphs' own entries included.
package unnamed;

import kotlin.collections.ArrayDeque;

public final class NavBackQueue {
    public ArrayDeque<BackStackEntry> backStack = new ArrayDeque<>();
}
