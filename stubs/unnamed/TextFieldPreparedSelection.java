package unnamed;

// Stand-in for Compose foundation's text field selection state: the text and the packed selection (start high, cursor low).
public final class TextFieldPreparedSelection {
    public final AnnotatedText textState;
    public long packedRange;

    public TextFieldPreparedSelection(AnnotatedText textState, long packedRange) {
        this.textState = textState;
        this.packedRange = packedRange;
    }

    // The accessibility selection ends are never set here, so all four are null.
    public Number anchorValue() {
        return null;
    }

    public Number focusValue() {
        return null;
    }

    public Number startValue() {
        return null;
    }

    public Number endValue() {
        return null;
    }

    /** The selection state of a text field value, for a key command to work on. */
    public TextFieldPreparedSelection(EditorValue value, Object offsetMapping, Object layout, EditStrategy state) {
        this(value.annotatedText, value.selection);
    }
}
