package unnamed;

/**
 * Stand-in for Compose foundation's CornerBasedShape: the base of the rounded shapes.
 */
public abstract class CornerBasedShape {
}
