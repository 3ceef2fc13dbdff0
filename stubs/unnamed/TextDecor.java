package unnamed;

/**
 * Stand-in for Compose UI's TextDecoration.
 */
public final class TextDecor {
    public static final TextDecor NONE = new TextDecor("None");
    public static final TextDecor UNDERLINE = new TextDecor("Underline");
    public static final TextDecor LINE_THROUGH = new TextDecor("LineThrough");

    public final String name;

    private TextDecor(String name) {
        this.name = name;
    }
}
