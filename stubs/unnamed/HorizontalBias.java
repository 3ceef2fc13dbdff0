package unnamed;

// Stand-in for Compose UI's BiasAlignment.Horizontal: a horizontal bias from -1 (start) to 1 (end).
public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }
}
