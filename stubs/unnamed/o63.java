package unnamed;

/**
 * Stand-in for material3's ShapeDefaults: the theme's default corner sizes in dp.
 */
public final class o63 {
    public static final CornerBasedShape a = RoundedShapes.of(4f);
    public static final CornerBasedShape b = RoundedShapes.of(8f);
    public static final CornerBasedShape c = RoundedShapes.of(12f);
    public static final CornerBasedShape d = RoundedShapes.of(16f);
    public static final CornerBasedShape e = RoundedShapes.of(20f);
    public static final CornerBasedShape f = RoundedShapes.of(28f);
    public static final CornerBasedShape g = RoundedShapes.of(32f);
    public static final CornerBasedShape h = RoundedShapes.of(48f);

    private o63() {
    }
}
