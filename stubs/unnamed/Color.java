package unnamed;

// Stand-in for Compose UI's Color value class (a packed colour).
public final class Color {
    public static final long CLEAR_COLOR = ColorValue.TRANSPARENT;
    /** Color.Black. */
    public static final long BASE_COLOR = ColorValue.BLACK;
    public static final long DEFAULT_VALUE = ColorValue.UNSPECIFIED;
    /** Color.White, the light sheet's surface. */
    public static final long SURFACE = ColorValue.WHITE;

    public final long value;

    public Color(long value) {
        this.value = value;
    }

    public static boolean equalsValue(long a, long b) {
        return a == b;
    }
}
