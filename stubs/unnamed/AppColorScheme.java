package unnamed;

/**
 * Stand-in for material3's ColorScheme as the account list reads it: the container (surface)
 * colour and the outline colour (packed ColorValue longs). ColorScheme, the theme's name for it,
 * extends it.
 */
public class AppColorScheme {
    public final long containerColor;
    public final long outlineColor;

    public AppColorScheme(long containerColor, long outlineColor) {
        this.containerColor = containerColor;
        this.outlineColor = outlineColor;
    }
}
