/*
 * AbstractNode subclass that adds only a mutable Anchor reference, null until it is set.
 */
package unnamed;

public final class NodeState extends AbstractNode {

    public Anchor anchor;
}
