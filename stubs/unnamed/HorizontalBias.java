package unnamed;

// Stand-in for Compose UI's BiasAlignment.Horizontal: a horizontal bias from -1 (start) to 1 (end).
public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    /** BiasAlignment.Horizontal.align: the offset of an item of this size in the space; the bias is mirrored right to left. */
    public int place(int size, int space, HorizontalLayoutDirection layoutDirection) {
        float center = (space - size) / 2.0f;
        float bias = layoutDirection == HorizontalLayoutDirection.Ltr ? this.bias : -this.bias;
        return Math.round(center * (1 + bias));
    }
}
