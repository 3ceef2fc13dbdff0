package unnamed;

/**
 * Stand-in for Compose UI's TextRange helpers; a range is packed in a long (start high, end low).
 */
public final class TextConfig {
    private TextConfig() {
    }

    public static boolean isSame(long range, long other) {
        return range == other;
    }
}
