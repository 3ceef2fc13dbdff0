/*
 * Closed integer range built on StepRange's first and last fields. Every empty range, where first
 * is greater than last, is equal to every other one and hashes to -1. Non-empty ranges compare and
 * hash only by their two bounds.
 */
package unnamed;

public final class IntRange extends StepRange {

    /**
     * Canonical empty range: first is 1 and last is 0, so isEmpty is true.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof IntRange) {
                // Two empty ranges are equal whatever their bounds, so 5..2 equals 1..0. Otherwise
                // only first and last are compared, not the third constructor argument.
                if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                    StepRange other = (IntRange) obj;
                    if (this.first != other.first || last != other.last) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (isEmpty()) {
                return -1;
            }
            // For example, 2..5 hashes to 2*31+5 = 67.
            return (this.first * 31) + last;
        }

        @Override
        public final boolean isEmpty() {
            return this.first > last;
        }

        @Override
        public final String toString() {
            // Prints the raw bounds even for an empty range, so EMPTY prints "1..0".
            return this.first + ".." + this.last;
        }

        public IntRange(int i, int i1, int i2) {
            super(i, i1, i2);
        }
    }
