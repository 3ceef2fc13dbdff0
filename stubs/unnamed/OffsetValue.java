package unnamed;

// Stand-in for Compose UI's Offset (x and y packed as two floats).
public final class OffsetValue {
    public final long packedValue;

    public OffsetValue(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean isSame(long a, long b) {
        return a == b;
    }
}
