package unnamed;

/**
 * Stand-in for Compose UI's SolidColor brush (a packed colour).
 */
public final class ColorBrush {
    public final long color;

    public ColorBrush(long color) {
        this.color = color;
    }
}
