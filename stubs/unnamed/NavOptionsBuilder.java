package unnamed;

import kotlin.reflect.KClass;

/**
 * Stand-in for navigation's NavOptionsBuilder: what a navigate call's options block sets. popUpTo
 * names the destination class (or id: 0 is the root graph's) to pop back to (inclusive pops it
 * too); launchSingleTop keeps one copy of a route on top.
 */
public final class NavOptionsBuilder {
    public KClass destination;
    public int popUpToId = -1;
    public boolean inclusive;
    public boolean saveState;
    public boolean launchSingleTop;

    /** The route class to pop back to. */
    public KClass targetRoute;

    /** The anim { } block: the enter and exit animations the options set. */
    public final AnimBuilder anim = new AnimBuilder();

    /** Setting the destination id to pop to resets inclusive, as the real setter does. */
    public void setTargetId(int id) {
        popUpTo(id);
    }

    public void popUpTo(int id) {
        this.popUpToId = id;
        this.inclusive = false;
    }
}
