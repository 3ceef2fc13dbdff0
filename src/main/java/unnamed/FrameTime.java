/*
 * Wraps a single immutable nanosecond count fixed at construction.
 */
package unnamed;

public final class FrameTime {
    public final long nanos;

    public FrameTime(long nanos) {
        this.nanos = nanos;
    }
}
