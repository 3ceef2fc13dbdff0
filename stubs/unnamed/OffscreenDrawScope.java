package unnamed;

// Stand-in for Compose UI's CanvasDrawScope used to draw into an offscreen bitmap.
public final class OffscreenDrawScope extends DrawingScope {
    public final ScopeDrawContext drawContext = new ScopeDrawContext(drawParams);
}
