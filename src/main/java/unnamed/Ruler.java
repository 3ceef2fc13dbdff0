package unnamed;

/**
 * Immutable pair of an int position and a BinaryFunction value.
 * Compose UI's Ruler: index 1 for a vertical ruler (an x edge), 0 for a horizontal one (a y edge).
 */
public final class Ruler {
    public final int index;
    public final BinaryFunction value;

    public Ruler(int index, BinaryFunction binaryFunction) {
        this.index = index;
        this.value = binaryFunction;
    }
}
