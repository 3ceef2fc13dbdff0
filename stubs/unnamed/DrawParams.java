package unnamed;

// Stand-in for Compose UI's CanvasDrawScope.DrawParams: density, direction, canvas and size (packed floats).
public final class DrawParams {
    public ScreenDensity density = new ScreenDensity(1.0F, 1.0F);
    public LayoutDir layoutDirection = LayoutDir.Ltr;
    public DrawCanvas canvas;
    public long size;

    public long getSize() {
        return size;
    }

    public LayoutDir getLayoutDirection() {
        return layoutDirection;
    }

    public DrawCanvas getCanvas() {
        return canvas;
    }
}
