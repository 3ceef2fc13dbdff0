package unnamed;

/**
 * Stand-in for Compose UI's Modifier.Node in a node chain: its kind bits, the kinds of it and the
 * nodes after it, and the next node.
 */
public class ChainNode {
    public int kindMask;
    public int childKindMask;
    public ChainNode child;
    public int kindSet;
    public int childKindSet;
    public ChainNode parent;
    public boolean attached;
}
