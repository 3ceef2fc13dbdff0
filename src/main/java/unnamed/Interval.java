/*
 * Value type for a pair of int indexes where start is at least 0 and end is not before start;
 * instances are compared and hashed by both fields.
 */
package unnamed;

public final class Interval {
    public final int start;
    public final int end;

    /**
     * The fields are set before the checks. A negative start or an end below start is reported to
     * Preconditions.fail; for example, (3, 1) fails the second check.
     */
    public Interval(int start, int end) {
        this.start = start;
        this.end = end;

        boolean condition = start >= 0;
        if (!condition)
            Preconditions.fail("negative start index");
        boolean ordered = false;
        if (end >= start)
            ordered = true;
        if (!ordered)
            Preconditions.fail("end index greater than start");
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Interval))
            return false;
        final Interval record = (Interval) obj;
        return record.start == this.start && record.end == this.end;
    }

    /**
     * Uses the usual 31 multiplier; for example, (2, 5) hashes to 2*31+5 = 67.
     */
    public final int hashCode() {
        final int i = Integer.hashCode(this.start) * 31;
        return i + Integer.hashCode(this.end);
    }

    public final String toString() {
        final StringBuilder name = new StringBuilder("Interval(start=");
        name.append(this.start);
        name.append(", end=");
        name.append(this.end);
        name.append(')');
        return name.toString();
    }
}
