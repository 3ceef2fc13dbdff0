package unnamed;

/**
 * Stand-in for the Compose runtime's internal SlotReader over a SlotTable. A group is a node group
 * when bit 30 of its second int is set; its node is then its first slot.
 */
public final class SlotReader {
    public final int[] groups;
    public final int groupsSize;
    public final Object[] slots;
    public final int slotsSize;

    public SlotReader(SlotTable table) {
        this.groups = table.groups;
        this.groupsSize = table.groupsSize;
        this.slots = table.slots;
        this.slotsSize = table.slotsSize;
    }

    public boolean isNode(int group) {
        return (groups[group * 5 + 1] & 0x40000000) != 0;
    }

    public Object node(int group) {
        return isNode(group) ? slots[SlotGroups.slotAnchor(groups, group)] : null;
    }

    public Object slot(int group, int index) {
        return slots[SlotGroups.slotAnchor(groups, group) + index];
    }

    public void close() {
    }
}
