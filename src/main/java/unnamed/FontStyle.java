/*
 * Wraps an int style code in a value object compared and hashed by that code alone.
 */
package unnamed;

public final class FontStyle {
    public final int style;

    public FontStyle(int i) {
        this.style = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FontStyle) && style == ((FontStyle) obj).style;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(style);
    }

    @Override
    public final String toString() {
        int i = style;
        // Codes other than 0 and 1, such as 2, print Invalid.
        return i == 0 ? "Normal" : i == 1 ? "Italic" : "Invalid";
    }
}
