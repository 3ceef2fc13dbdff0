package unnamed;

// Stands in for a Hilt screen model store: its scope, key and factory.
public final class ScreenModelState {
    public final ScopeHolder scope;
    public final StateKey key;
    public final FactoryLambdas factory;

    public ScreenModelState(ScopeHolder scope, StateKey key, FactoryLambdas factory) {
        this.scope = scope;
        this.key = key;
        this.factory = factory;
    }
}
