package unnamed;

// Stands in for Hilt's view model factory parts: the owner and registry the models are made from.
public final class FactoryLambdas {
    public final int kind;
    public final Object owner;
    public final Object registry;

    public FactoryLambdas(int kind, Object owner, Object registry) {
        this.kind = kind;
        this.owner = owner;
        this.registry = registry;
    }
}
