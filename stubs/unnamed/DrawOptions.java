package unnamed;

// Stand-in for Compose UI's Stroke; the constructor is the one with a defaults mask.
public final class DrawOptions extends DrawSpec {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public DrawOptions(float width, float miter, int cap, int join, int mask) {
        this.width = width;
        this.miter = (mask & 2) != 0 ? 4.0F : miter;
        this.cap = (mask & 4) != 0 ? 0 : cap;
        this.join = (mask & 8) != 0 ? 0 : join;
    }
}
