package unnamed;

/**
 * Stand-in for a place in the Compose slot table: a group, and a slot in it (null for the group's
 * node).
 */
public final class SlotLocation {
    public final int group;
    public final Integer index;

    public SlotLocation(int group, Integer index) {
        this.group = group;
        this.index = index;
    }
}
