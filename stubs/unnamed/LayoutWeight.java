package unnamed;

// Stand-in for Compose foundation's saved scroll-axis weight: orientation and weight.
public final class LayoutWeight {
    public static final Object companion = new Object();

    public final Orientation orientation;
    public final float weight;

    public LayoutWeight(Orientation orientation, float weight) {
        this.orientation = orientation;
        this.weight = weight;
    }
}
