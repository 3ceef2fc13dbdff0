package unnamed;

/**
 * Stand-in for material3's Shapes (the decompiled unnamed/Shapes.java in src/main/java, which
 * reads obfuscated material3 internals, stays out of the build): the theme's shape scale, all
 * rounded corners in dp.
 */
public final class Shapes {
    public final RoundedShape extraSmall = RoundedShapes.of(4f);
    public final RoundedShape small = RoundedShapes.of(8f);
    public final RoundedShape medium = RoundedShapes.of(12f);
    public final RoundedShape large = RoundedShapes.of(16f);
    public final RoundedShape extraLarge = RoundedShapes.of(28f);
}
