package unnamed;

/**
 * Stand-in for Lottie's ScaleXY: a horizontal and a vertical scale.
 */
public final class Float2 {
    public final float scaleX;
    public final float scaleY;

    public Float2(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
