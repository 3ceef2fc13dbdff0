// Stands in for Compose UI's TextIndent: first-line and rest-line indents as packed text units
// (TextIndent, a paragraph style's name for it, extends it).
package unnamed;

public class TextIndentation {
    public final long firstLine;
    public final long restLine;

    public TextIndentation(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }
}
