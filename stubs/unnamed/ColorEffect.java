package unnamed;

// Stand-in for Compose UI's ColorFilter: a kind (blend mode) and a colour.
public final class ColorEffect {
    public final int mode;
    public final long color;

    public ColorEffect(int mode, long color) {
        this.mode = mode;
        this.color = color;
    }
}
