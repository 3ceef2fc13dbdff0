package unnamed;

/** A status text kept as the text itself. */
public final class LiteralText extends StatusText {
    public final String text;

    public LiteralText(String text) {
        this.text = text;
    }
}
