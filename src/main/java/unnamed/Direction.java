/*
 * Two orderings named TOP_DOWN and BOTTOM_UP, with ordinals 0 and 1.
 */
package unnamed;

public enum Direction {
    TOP_DOWN,
    BOTTOM_UP;
}
