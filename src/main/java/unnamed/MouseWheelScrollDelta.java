/*
 * Immutable value for one accumulated mouse-wheel scroll, made of a packed offset, a timestamp and
 * an apply-now flag. plus merges two deltas, and equals, hashCode and toString treat all three
 * fields together as the value.
 */
package unnamed;

public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * Adds the two offsets and keeps the later timestamp; for example, times 100 and 250 give 250.
     * The flag comes from this delta, so the other delta's flag is dropped.
     */
    public final MouseWheelScrollDelta plus(MouseWheelScrollDelta other) {
        return new MouseWheelScrollDelta(
                PackedOffset.add(value, other.value),
                Math.max(timeMillis, other.timeMillis),
                shouldApplyImmediately
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MouseWheelScrollDelta)) return false;

        MouseWheelScrollDelta other = (MouseWheelScrollDelta) obj;
        return PackedOffset.isEqual(value, other.value)
                && timeMillis == other.timeMillis
                && shouldApplyImmediately == other.shouldApplyImmediately;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(value) * 31;
        result = FormatHelpers.hashLong(timeMillis, result, 31);
        return Boolean.hashCode(shouldApplyImmediately) + result;
    }

    @Override
    public final String toString() {
        return FormatHelpers.closeWith(new StringBuilder("MouseWheelScrollDelta(value=")
                .append((Object) PackedOffset.toText(value))
                .append(", timeMillis=").append(timeMillis)
                .append(", shouldApplyImmediately="), shouldApplyImmediately, ')');
    }
}
