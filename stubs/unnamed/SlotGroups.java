package unnamed;

/**
 * Stand-in for the Compose runtime's internal group-array accessors.
 */
public final class SlotGroups {
    private SlotGroups() {
    }

    /** The index of the group's first slot (the fifth int of its record). */
    public static int slotAnchor(int[] groups, int group) {
        return groups[group * 5 + 4];
    }
}
