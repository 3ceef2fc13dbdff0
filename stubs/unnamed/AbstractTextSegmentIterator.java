// Stands in for Compose UI's AccessibilityIterators.AbstractTextSegmentIterator: text segments as [start, end) ranges.
package unnamed;

public abstract class AbstractTextSegmentIterator {
    public String text;

    public final String getText() {
        return text;
    }

    public abstract int[] getIndexes(int index);

    public abstract int[] getRange(int index);

    public final int[] rangeOf(int start, int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        return new int[]{start, end};
    }
}
