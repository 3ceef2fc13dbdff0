package unnamed;

/**
 * Stand-in for material3's ColorScheme: the theme's colours (packed ColorValue longs): the primary
 * colour, and the container and outline colours the account list reads (AppColorScheme).
 */
public final class ColorScheme extends AppColorScheme {
    public final long primary;

    public ColorScheme(long primary, long containerColor, long outlineColor) {
        super(containerColor, outlineColor);
        this.primary = primary;
    }
}
