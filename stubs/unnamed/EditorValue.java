// Stands in for Compose UI's TextFieldValue as the key handler reads it: text and packed selection.
package unnamed;

public class EditorValue {
    public final AnnotatedText annotatedText;
    public final long selection;

    public EditorValue(AnnotatedText annotatedText, long selection) {
        this.annotatedText = annotatedText;
        this.selection = selection;
    }

    // copy(text, selection) with the defaults mask: bit 0 keeps the text, bit 1 keeps the selection.
    public static EditorValue copy(EditorValue value, AnnotatedText annotatedText, long selection, int mask) {
        return new EditorValue((mask & 1) != 0 ? value.annotatedText : annotatedText, (mask & 2) != 0 ? value.selection : selection);
    }
}
