package unnamed;

/**
 * Stand-in for the scope a text transform runs in: the text it works on, replaced by each transform.
 */
public final class TextBuilderScope {
    public AnnotatedText text;

    public TextBuilderScope(AnnotatedText text) {
        this.text = text;
    }
}
