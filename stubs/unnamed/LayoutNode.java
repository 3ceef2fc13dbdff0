package unnamed;

// Stand-in for Compose UI's LayoutNode as semantics reads it: id, parent and children, attachment, semantics and the head of its node chain.
public class LayoutNode {
    public final int id;
    public final Chain nodeChain = new Chain();
    public final NodeList children = new NodeList(new LayoutNode[16]);
    public LayoutNode parent;
    public boolean attached;
    public boolean isDeactivated;
    public PropertyMap propertyMap;

    public LayoutNode(int id, boolean isVirtual) {
        this.id = id;
    }

    public NodeList getChildren() {
        return children;
    }

    public boolean isAttached() {
        return attached;
    }

    public LayoutNode getParent() {
        return parent;
    }

    public PropertyMap getPropertyMap() {
        return propertyMap;
    }

    /** The node chain: its head and its outer coordinator. */
    public static final class Chain {
        public NodeLink headNode;
        public Object state;

        public boolean hasKind(int kind) {
            return headNode != null && (headNode.aggregateKinds & kind) != 0;
        }
    }
}
