package unnamed;

// Stand-in for Compose UI's LayoutCoordinates.
public interface LayoutCoords {
    boolean isAttached();

    LayoutCoords getParent();

    BoundingBox localBoundingBoxOf(LayoutCoords source, boolean clipBounds);

    default NodeCoordinatorState getNodeCoordinatorState() {
        return new NodeCoordinatorState(isAttached());
    }
}
