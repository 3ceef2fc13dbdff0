// Stands in for Compose UI's TextFieldValue: its text; b(text) is the value with a new text.
package unnamed;

public class d81 {
    public final String a;

    public d81(String a) {
        this.a = a;
    }

    public d81 b(String text) {
        return new d81(text);
    }
}
