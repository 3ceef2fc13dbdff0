package unnamed;

/**
 * Stand-in for Compose UI's Offset (boxed): two floats packed in a long.
 */
public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }
}
