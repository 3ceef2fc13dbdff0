package unnamed;

// Stand-in for Compose foundation's BorderCache: the reused path, bitmap, canvas and scope.
public final class BorderCache {
    public PathWrapper borderPath;
    public BitmapImage imageBitmap;
    public CanvasWrapper canvas;
    public OffscreenDrawScope drawScope;
}
