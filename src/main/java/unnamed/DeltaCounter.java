/*
 * Mutable int holder with value equality on count; toString gives DeltaCounter(count=N).
 */
package unnamed;

public final class DeltaCounter {
    /**
     * count feeds both equals and hashCode, so changing it while the object sits in a hash-based
     * collection breaks lookups.
     */
    public int count;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeltaCounter)) return false;
        DeltaCounter that = (DeltaCounter) other;
        return this.count == that.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.appendValueAndChar(new StringBuilder("DeltaCounter(count="), count, ')');
    }
}
