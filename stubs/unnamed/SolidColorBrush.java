package unnamed;

// Stand-in for Compose UI's SolidColor brush.
public final class SolidColorBrush extends PaintBrush {
    public final long color;

    public SolidColorBrush(long color) {
        this.color = color;
    }
}
