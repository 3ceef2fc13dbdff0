// Stands in for Compose foundation's dp offset node (OffsetNode): x and y are the offsets in dp; rtlAware places them relative to the layout direction.
package unnamed;

public class DpOffsetNode {
    public final float x;
    public final float y;
    public final boolean rtlAware;

    public DpOffsetNode(float x, float y, boolean rtlAware) {
        this.x = x;
        this.y = y;
        this.rtlAware = rtlAware;
    }
}
