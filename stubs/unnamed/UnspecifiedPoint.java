package unnamed;

// Stand-in for Compose animation's vector of an unspecified Offset.
public final class UnspecifiedPoint {
    public static final Point2F UNSPECIFIED = new Point2F(Float.NaN, Float.NaN);

    private UnspecifiedPoint() {
    }
}
