package unnamed;

// Stand-in for Compose UI's semantics modifier node: active and attached flags and its coordinator.
public class DelegatingNode extends NodeLink {
    public boolean active = true;
    public boolean attached;
    public LayoutCoords coordinator;

    public boolean isActive() {
        return active;
    }

    public boolean isAttachedFast() {
        return attached;
    }
}
