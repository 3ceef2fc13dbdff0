package unnamed;

// Stand-in for Compose UI's NodeCoordinator: position in its parent and size, in pixels.
public class NodeCoordinator implements LayoutCoords {
    public NodeCoordinator parent;
    public boolean attached = true;
    public float x;
    public float y;
    public float width;
    public float height;

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    public LayoutCoords getParent() {
        return parent;
    }

    /** The source's bounds in this coordinator's space, clipped to this coordinator when asked. */
    @Override
    public BoundingBox localBoundingBoxOf(LayoutCoords source, boolean clipBounds) {
        NodeCoordinator other = (NodeCoordinator) source;
        float left = other.rootX() - rootX();
        float top = other.rootY() - rootY();
        float right = left + other.width;
        float bottom = top + other.height;
        if (clipBounds) {
            left = Math.max(0.0F, Math.min(width, left));
            top = Math.max(0.0F, Math.min(height, top));
            right = Math.max(0.0F, Math.min(width, right));
            bottom = Math.max(0.0F, Math.min(height, bottom));
        }
        return new BoundingBox(left, top, right, bottom);
    }

    float rootX() {
        return parent == null ? x : parent.rootX() + x;
    }

    float rootY() {
        return parent == null ? y : parent.rootY() + y;
    }
}
