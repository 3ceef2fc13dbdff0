package unnamed;

/**
 * Immutable pair of an int position and a BinaryFunction value.
 */
public final class IndexedValue2 {
    public final int index;
    public final BinaryFunction value;

    public IndexedValue2(int index, BinaryFunction binaryFunction) {
        this.index = index;
        this.value = binaryFunction;
    }
}
