// Stand-in for Compose UI's TextStyle.resolveDefaults: a style whose unset attributes get their defaults.
package unnamed;

public final class TextStyleResolver {
    private TextStyleResolver() {
    }

    /** TextStyleSpec already carries its defaults, so the style is returned as is. */
    public static TextStyleSpec resolveDefaults(TextStyleSpec style, LayoutDir layoutDirection) {
        return style;
    }
}
