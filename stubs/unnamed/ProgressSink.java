package unnamed;

import kotlin.reflect.KClass;

/**
 * Stand-in for navigation's NavOptionsBuilder: what a navigate call's options block sets. popUpTo
 * names the destination class to pop back to (inclusive pops it too); launchSingleTop keeps one
 * copy of a route on top.
 */
public final class ProgressSink {
    public KClass destination;
    public int popUpToId = -1;
    public boolean inclusive;
    public boolean saveState;
    public boolean launchSingleTop;

    public void popUpTo(int id) {
        this.popUpToId = id;
        this.inclusive = false;
    }
}
