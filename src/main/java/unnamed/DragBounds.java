package unnamed;

/**
 * The vertical room the floating bar may be dragged in.
 */
public class DragBounds {
    public int screenHeight;

    /** The largest y for a view of this height, never below 0. */
    public int clamp(int viewHeight) {
        return Math.max(0, screenHeight - viewHeight);
    }
}
