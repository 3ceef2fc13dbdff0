// Stands in for a Compose foundation draggable node: a is the state it drags.
package unnamed;

public class AnchoredDraggableNode {
    public final x8 a;

    public AnchoredDraggableNode(x8 a) {
        this.a = a;
    }
}
