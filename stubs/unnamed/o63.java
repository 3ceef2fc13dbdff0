package unnamed;

/**
 * Stand-in for material3's ShapeDefaults: the theme's default corner sizes in dp.
 */
public final class o63 {
    public static final yx2 a = RoundedShapes.of(4f);
    public static final yx2 b = RoundedShapes.of(8f);
    public static final yx2 c = RoundedShapes.of(12f);
    public static final yx2 d = RoundedShapes.of(16f);
    public static final yx2 e = RoundedShapes.of(20f);
    public static final yx2 f = RoundedShapes.of(28f);
    public static final yx2 g = RoundedShapes.of(32f);
    public static final yx2 h = RoundedShapes.of(48f);

    private o63() {
    }
}
