// Stands in for Compose UI's TextFieldValue: text, selection (packed) and composition.
package unnamed;

public class TextEditResult {
    public final EncodedPair text;
    public final long selection;
    public final IntPair composition;

    public TextEditResult(EncodedPair text, long selection, IntPair composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }
}
