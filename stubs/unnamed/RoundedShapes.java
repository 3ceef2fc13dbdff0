package unnamed;

/**
 * Stand-in for Compose foundation's shape factories: RoundedCornerShape(dp), rounded top
 * corners only, CircleShape and RectangleShape.
 */
public final class RoundedShapes {
    public static final RoundedShape circle = new RoundedShape(50f, 50f, 50f, 50f, true);
    public static final RoundedShape rectangle = new RoundedShape(0f, 0f, 0f, 0f, false);

    private RoundedShapes() {
    }

    public static RoundedShape of(float radius) {
        return new RoundedShape(radius, radius, radius, radius, false);
    }

    public static RoundedShape top(float topStart, float topEnd) {
        return new RoundedShape(topStart, topEnd, 0f, 0f, false);
    }
}
