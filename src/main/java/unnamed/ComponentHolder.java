/*
 * AbstractNode subclass, also a NodeElement, that carries one mutable NodeContent reference.
 */
package unnamed;

public final class ComponentHolder extends AbstractNode implements NodeElement {

    public NodeContent content;
}
