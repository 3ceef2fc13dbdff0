package unnamed;

/**
 * Stand-in for the image loader's size precision.
 */
public enum PrecisionMode {
    EXACT, INEXACT
}
