package unnamed;

// Stand-in for Compose UI's TextLayoutResult: the laid-out text and the layout size (packed width and height).
public class Value2 {
    public final String text;
    public final long size;

    public Value2(String text, long size) {
        this.text = text;
        this.size = size;
    }
}
