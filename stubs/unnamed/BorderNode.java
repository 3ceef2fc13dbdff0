package unnamed;

// Stand-in for Compose foundation's BorderModifierNode: width (dp), brush, shape and cache.
public final class BorderNode {
    public float width;
    public SolidColorBrush brush;
    public Shape shape;
    public BorderCache cache;

    public BorderNode(float width, SolidColorBrush brush, Shape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    /** Makes the outline for a size (packed floats), direction and density. */
    public interface Shape {
        DrawSpec createOutline(long size, LayoutDir layoutDirection, ScreenDensity density);
    }
}
