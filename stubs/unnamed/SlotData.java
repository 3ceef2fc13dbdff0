package unnamed;

// Stand-in for Compose runtime's OperationArgContainer: the int and object arguments of queued operations.
public final class SlotData {
    public final int[] intSlots;
    public final Object[] objectSlots;

    public SlotData(int[] intSlots, Object[] objectSlots) {
        this.intSlots = intSlots;
        this.objectSlots = objectSlots;
    }
}
