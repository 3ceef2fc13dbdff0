/*
 * Computes a long offset from a source, nanosecond duration, direction and target.
 */
package unnamed;

public interface OffsetCalculator {
    long computeOffset(OffsetSource source, long durationNanos, HorizontalLayoutDirection layoutDirection, long targetValue);
}
