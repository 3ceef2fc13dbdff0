package unnamed;

// Stand-in for Compose UI's Outline.Rectangle.
public final class RectOutline extends DrawSpec {
    public final BoundingBox rect;

    public RectOutline(BoundingBox rect) {
        this.rect = rect;
    }
}
