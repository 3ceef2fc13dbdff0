package unnamed;

// Stand-in for Compose UI's DelegatingNode: the head of the nodes it delegates to.
public class ParentNode extends NodeLink {
    public NodeLink childHead;
}
