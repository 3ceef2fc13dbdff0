package unnamed;

/**
 * Stand-in for the image loader's scale modes.
 */
public enum ScaleMode {
    FILL, FIT
}
