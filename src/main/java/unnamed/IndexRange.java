/*
 * Mutable start and end indexes. Both clamp methods return their argument unchanged and call a
 * StringUtils2 range check only when that argument lies between zero and the stored bound.
 */
package unnamed;

public final class IndexRange {
    public int startIndex;
    public int endIndex;

    public IndexRange(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public int clampStart(int i) {
        if (i >= 0 && i <= this.startIndex) {
            StringUtils2.checkStartRange(i, this.endIndex, i);
        }
        return i;
    }

    public int clampEnd(int i) {
        if (i >= 0 && i <= this.endIndex) {
            StringUtils2.checkEndRange(i, this.startIndex, i);
        }
        return i;
    }

    public IndexRange() {
    }
}
