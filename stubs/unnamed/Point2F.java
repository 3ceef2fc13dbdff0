package unnamed;

// Stand-in for Compose animation's AnimationVector2D.
public final class Point2F {
    public float x;
    public float y;

    public Point2F(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
