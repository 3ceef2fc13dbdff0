package unnamed;

/** The app's surface colours. */
public final class ColorPalette {
    public final long containerColor;

    public ColorPalette(long containerColor) {
        this.containerColor = containerColor;
    }
}
