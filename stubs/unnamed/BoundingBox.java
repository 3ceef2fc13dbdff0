package unnamed;

/**
 * Stand-in for Compose UI's Rect: a box given by its left, top, right and bottom edges.
 */
public final class BoundingBox {
    public static final BoundingBox ZERO = new BoundingBox(0.0F, 0.0F, 0.0F, 0.0F);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoundingBox(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
