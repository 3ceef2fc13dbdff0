// Stand-in for Compose UI's Density, as text layout reads it.
package unnamed;

public final class LayoutMetrics {
    public final float density;
    public final float fontScale;

    public LayoutMetrics(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }
}
