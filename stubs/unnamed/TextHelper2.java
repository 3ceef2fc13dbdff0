package unnamed;

// Stand-in for Compose foundation's selection range holder: start and end offsets.
public final class TextHelper2 {
    public final int start;
    public final int end;

    public TextHelper2(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public static Object startOffset(TextHelper2 range, int mask) {
        return range.start;
    }

    public static Object endOffset(TextHelper2 range, int mask) {
        return range.end;
    }
}
