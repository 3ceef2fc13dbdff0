package unnamed;

// Stand-in for Compose foundation's text field selection state: the text, the packed selection (start high, cursor low) and the accessibility selection ends.
public final class TextSelection2 {
    public final AnnotatedText textState;
    public long packedRange;
    public Integer anchor;
    public Integer focus;
    public Integer start;
    public Integer end;

    public TextSelection2(AnnotatedText textState, long packedRange) {
        this.textState = textState;
        this.packedRange = packedRange;
    }

    public Number anchorValue() {
        return anchor;
    }

    public Number focusValue() {
        return focus;
    }

    public Number startValue() {
        return start;
    }

    public Number endValue() {
        return end;
    }

    /** The selection state of a text field value, for a key command to work on. */
    public TextSelection2(EditorValue value, Object offsetMapping, Object layout, EditStrategy state) {
        this(value.annotatedText, value.selection);
    }
}
