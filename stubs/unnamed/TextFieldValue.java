// Stands in for Compose UI's TextFieldValue: its text; copy(text) is the value with a new text.
package unnamed;

public class TextFieldValue {
    public final String text;

    public TextFieldValue(String text) {
        this.text = text;
    }

    public TextFieldValue copy(String text) {
        return new TextFieldValue(text);
    }
}
