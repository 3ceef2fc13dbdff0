package unnamed;

// Stand-in for Compose UI's TextLayoutResult: the laid-out text and the layout size (packed width and height).
public class TextLayoutResult {
    public final String text;
    public final long size;

    public TextLayoutResult(String text, long size) {
        this.text = text;
        this.size = size;
    }
}
