// Stand-in for Compose UI's TextIndent: first-line and rest-line indents (packed text units).
package unnamed;

public final class LongPair {
    public final long firstLine;
    public final long restLine;

    public LongPair(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }
}
