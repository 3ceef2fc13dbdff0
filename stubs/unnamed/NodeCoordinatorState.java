package unnamed;

// Stand-in for the tail node state of a Compose UI coordinator: whether it is attached.
public final class NodeCoordinatorState {
    public final boolean isAttached;

    public NodeCoordinatorState(boolean isAttached) {
        this.isAttached = isAttached;
    }
}
