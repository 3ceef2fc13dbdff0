// Stands in for Compose foundation's dp offset node: s and t are the x and y offsets in dp; w places them relative to the layout direction.
package unnamed;

public class hh2 {
    public final float s;
    public final float t;
    public final boolean w;

    public hh2(float s, float t, boolean w) {
        this.s = s;
        this.t = t;
        this.w = w;
    }
}
