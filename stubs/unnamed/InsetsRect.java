package unnamed;

/**
 * Stand-in for androidx.core's Insets: four edges in pixels.
 */
public final class InsetsRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
