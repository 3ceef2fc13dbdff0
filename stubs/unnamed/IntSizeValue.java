package unnamed;

// Stand-in for Compose UI's IntSize (width in the high, height in the low 32 bits).
public final class IntSizeValue {
    public final long packedValue;

    public IntSizeValue(long packedValue) {
        this.packedValue = packedValue;
    }
}
