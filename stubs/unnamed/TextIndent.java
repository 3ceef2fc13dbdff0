// Stand-in for Compose UI's TextIndent under a paragraph style's name: a TextIndentation.
package unnamed;

public final class TextIndent extends TextIndentation {
    public TextIndent(long firstLine, long restLine) {
        super(firstLine, restLine);
    }
}
