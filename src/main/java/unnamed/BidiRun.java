/*
 * Immutable value holding one text run's start and end offsets and whether it reads right to left,
 * compared by value.
 */
package unnamed;

public final class BidiRun {
    public final boolean isRtl;
    public final int end;
    public final int start;

    /**
     * Takes the direction flag first, then start and end; no ordering between start and end is
     * checked.
     */
    public BidiRun(boolean z, int i, int i2) {
        this.start = i;
        this.end = i2;
        this.isRtl = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) obj;
        if (this.start != bidiRun.start) {
            return false;
        }
        if (this.end != bidiRun.end) {
            return false;
        }
        return this.isRtl == bidiRun.isRtl;
    }

    public final int hashCode() {
        // Folds start, end and direction together with the usual 31 multiplier, so runs that are
        // equal by equals also hash equally.
        return Boolean.hashCode(this.isRtl) + ((Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BidiRun(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", isRtl=");
        return LogHelper.appendAndClose(sb, this.isRtl, ')');
    }
}
