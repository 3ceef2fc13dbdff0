package unnamed;

/**
 * Immutable pair of an int position and a BinaryFunction value.
 */
public final class Ruler {
    public final int index;
    public final BinaryFunction value;

    public Ruler(int index, BinaryFunction binaryFunction) {
        this.index = index;
        this.value = binaryFunction;
    }
}
