package unnamed;

/**
 * Stand-in for material3's ColorScheme: the theme's colours (packed ColorValue longs); only the
 * primary colour is read.
 */
public final class ColorScheme {
    public final long primary;

    public ColorScheme(long primary) {
        this.primary = primary;
    }
}
