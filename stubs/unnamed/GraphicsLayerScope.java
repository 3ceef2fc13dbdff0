// Stands in for Compose UI's GraphicsLayerScope: q its size (width high 32 bits, height low, as floats), scale (f, g) and transform origin (k).
package unnamed;

public class GraphicsLayerScope {
    public long q;
    public float density = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public long transformOrigin;

    public void f(float scaleX) {
        this.scaleX = scaleX;
    }

    public void g(float scaleY) {
        this.scaleY = scaleY;
    }

    public void k(long transformOrigin) {
        this.transformOrigin = transformOrigin;
    }
}
