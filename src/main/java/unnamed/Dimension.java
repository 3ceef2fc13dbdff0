/*
 * Two-valued axis selector that tells width apart from height.
 */
package unnamed;

public enum Dimension {
    Width,
    Height
}
