package unnamed;

/**
 * Stand-in for Compose UI's TextRange helpers; a range is packed in a long (start high, end low).
 */
public final class PackedTextRange {
    /** TextRange packing flags. */
    public static int flags;

    private PackedTextRange() {
    }

    public static boolean isSame(long range, long other) {
        return range == other;
    }

    /** Whether two packed text ranges are equal. */
    public static boolean rangeEquals(long a, long b) {
        return a == b;
    }
}
