package unnamed;

/**
 * Stand-in for the image loader's target size.
 */
public final class TargetSize {
}
