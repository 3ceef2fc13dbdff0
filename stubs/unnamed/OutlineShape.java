package unnamed;

/**
 * Stand-in for Compose UI's Shape: makes the outline for a size (packed floats), a layout
 * direction and a density.
 */
public interface OutlineShape {
    Object createOutline(long size, Object layoutDirection, Object density);
}
