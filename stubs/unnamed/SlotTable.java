package unnamed;

/**
 * Stand-in for the Compose runtime's internal SlotTable: groups of 5 ints each (the fifth is the
 * group's first slot) over one slot array.
 */
public final class SlotTable {
    public int[] groups = new int[0];
    public int groupsSize;
    public Object[] slots = new Object[0];
    public int slotsSize;

    public SlotReader openReader() {
        return new SlotReader(this);
    }
}
