// Stands in for Compose foundation's text layout cache: marked invalid when the value changes.
package unnamed;

public class TextFormatter {
    public boolean invalidated;
}
