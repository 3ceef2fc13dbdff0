package unnamed;

// Stand-in for Compose UI's Modifier.Node in a node chain: its kinds, the kinds of it and the nodes after it, and the next node.
public class NodeLink {
    public int kindSet;
    public int aggregateKinds;
    public NodeLink next;
}
