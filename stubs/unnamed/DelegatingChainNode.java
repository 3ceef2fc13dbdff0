package unnamed;

/**
 * Stand-in for Compose UI's DelegatingNode: a node that hands on to a chain of delegates.
 */
public class DelegatingChainNode extends ChainNode {
    public ChainNode delegate;
}
