package unnamed;

// Stand-in for Compose UI's Color.toArgb.
public final class ColorConversions {
    private ColorConversions() {
    }

    public static int toArgb(long color) {
        return ColorValue.toArgb(color);
    }
}
