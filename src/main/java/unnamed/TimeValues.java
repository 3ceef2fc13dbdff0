package unnamed;

/**
 * Times and durations as reported: never negative.
 */
public final class TimeValues {
    private TimeValues() {
    }

    public static long normalize(long millis) {
        return Math.max(0L, millis);
    }
}
