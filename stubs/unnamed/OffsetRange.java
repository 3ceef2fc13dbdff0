package unnamed;

// Stand-in for Compose foundation's selection range holder: start and end offsets.
public final class OffsetRange {
    public final int start;
    public final int end;

    public OffsetRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public static Object startOffset(OffsetRange range, int mask) {
        return range.start;
    }

    public static Object endOffset(OffsetRange range, int mask) {
        return range.end;
    }
}
