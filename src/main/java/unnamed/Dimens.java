package unnamed;

/**
 * Shared corner shapes, one per radius value.
 */
public abstract class Dimens {
    public static final RoundedShape Rounded48 = RoundedShapes.of(48.0F);
    public static final RoundedShape Rounded28 = RoundedShapes.of(28.0F);
    public static final RoundedShape Rounded32 = RoundedShapes.of(32.0F);
    public static final RoundedShape Rounded4 = RoundedShapes.of(4.0F);
    public static final RoundedShape Rounded16 = RoundedShapes.of(16.0F);
    public static final RoundedShape Rounded20 = RoundedShapes.of(20.0F);
    public static final RoundedShape Rounded12 = RoundedShapes.of(12.0F);
    public static final RoundedShape Rounded8 = RoundedShapes.of(8.0F);
    /**
     * ZeroRadius is the only RadiusValue this class exposes. It is assigned in the static block,
     * before any use of the class.
     */
    public static final RadiusValue ZeroRadius;

    static {
        new RadiusValue(48.0F);
        new RadiusValue(28.0F);
        new RadiusValue(32.0F);
        new RadiusValue(4.0F);
        new RadiusValue(16.0F);
        new RadiusValue(20.0F);
        new RadiusValue(12.0F);
        ZeroRadius = new RadiusValue(0.0F);
        new RadiusValue(8.0F);
    }
}
