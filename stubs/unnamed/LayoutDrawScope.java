package unnamed;

/**
 * Stand-in for Compose UI's layout-node draw scope: the canvas draw scope it wraps (which knows
 * the size, packed as two floats) and the layout direction.
 */
public class LayoutDrawScope {
    public LayoutDrawScope drawScope = this;
    public long size;
    public Object layoutDirection;

    public long getSize() {
        return size;
    }

    public Object getLayoutDirection() {
        return layoutDirection;
    }
}
