package unnamed;

// Stands in for a Hilt component as an entry point: its owner and registry, and new scopes.
public class ComponentEntry implements EntryProvider {
    public final Object owner;
    public final Object registry;

    public ComponentEntry(Object owner, Object registry) {
        this.owner = owner;
        this.registry = registry;
    }

    public ScopeHolder createScope() {
        return new ScopeHolder();
    }
}
