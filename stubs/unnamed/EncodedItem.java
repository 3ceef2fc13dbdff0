// Stand-in for Compose UI's AnnotatedString.Range: an item over [start, end), with an optional tag.
package unnamed;

public final class EncodedItem {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public EncodedItem(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    public EncodedItem(int start, int end, Object item) {
        this(item, start, end, "");
    }

    /** range with item replaced; mask bit 2 keeps range's start, otherwise start is used. */
    public static EncodedItem copy(EncodedItem range, Object item, int start, int mask) {
        return new EncodedItem(item, (mask & 2) != 0 ? range.start : start, range.end, range.tag);
    }
}
