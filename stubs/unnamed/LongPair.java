// Stand-in for Compose UI's TextIndent under a paragraph style's name: a TextIndentation.
package unnamed;

public final class LongPair extends TextIndentation {
    public LongPair(long firstLine, long restLine) {
        super(firstLine, restLine);
    }
}
