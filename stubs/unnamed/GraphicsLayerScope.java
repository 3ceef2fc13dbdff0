// Stands in for Compose UI's GraphicsLayerScope: its size (width high 32 bits, height low, as floats), scale and transform origin.
package unnamed;

public class GraphicsLayerScope {
    public long size;
    public float density = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public long transformOrigin;

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setTransformOrigin(long transformOrigin) {
        this.transformOrigin = transformOrigin;
    }
}
