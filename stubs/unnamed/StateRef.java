package unnamed;

// Stands in for the scope key under which Compose foundation's context-menu provider observes reads.
public final class StateRef {
    public final String name;

    public StateRef(String name) {
        this.name = name;
    }
}
