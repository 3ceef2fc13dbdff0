// Stands in for the image loader's Precision: whether a cached image must match the size exactly.
package unnamed;

public enum SizePrecision {
    EXACT, INEXACT
}
