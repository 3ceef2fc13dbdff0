package unnamed;

// Stand-in for the node behind a synthetic semantics child: the block that fills its properties.
public final class DelegateProbe extends NodeLink {
    public final PropertyBlock block;

    public DelegateProbe(PropertyBlock block) {
        this.block = block;
        this.kindSet = 8;
        this.aggregateKinds = 8;
    }
}
