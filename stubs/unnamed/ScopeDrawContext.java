package unnamed;

// Stand-in for Compose UI's DrawContext: the canvas, the size and the transform set by its owner.
public final class ScopeDrawContext {
    public final DrawParams params;
    public Object transform;

    public ScopeDrawContext(DrawParams params) {
        this.params = params;
    }

    public DrawCanvas getCanvas() {
        return params.canvas;
    }

    public long getSize() {
        return params.size;
    }

    public void setSize(long size) {
        params.size = size;
    }
}
