package unnamed;

// Stand-in for Compose UI's Role.
public final class TraversalScope {
    public final int value;

    public TraversalScope(int value) {
        this.value = value;
    }
}
