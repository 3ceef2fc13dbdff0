package unnamed;

/**
 * A reference to one node of a NodeOwner.
 */
public interface NodeRef {
}
