package unnamed;

/**
 * Stand-in for material3's ShapeDefaults: the theme's default corner sizes in dp.
 */
public final class ShapeDefaults {
    public static final CornerBasedShape ExtraSmall = RoundedShapes.of(4f);
    public static final CornerBasedShape Small = RoundedShapes.of(8f);
    public static final CornerBasedShape Medium = RoundedShapes.of(12f);
    public static final CornerBasedShape Large = RoundedShapes.of(16f);
    public static final CornerBasedShape LargeIncreased = RoundedShapes.of(20f);
    public static final CornerBasedShape ExtraLarge = RoundedShapes.of(28f);
    public static final CornerBasedShape ExtraLargeIncreased = RoundedShapes.of(32f);
    public static final CornerBasedShape ExtraExtraLarge = RoundedShapes.of(48f);

    private ShapeDefaults() {
    }
}
