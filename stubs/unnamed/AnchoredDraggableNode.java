// Stands in for a Compose foundation draggable node: a is the state it drags.
package unnamed;

public class AnchoredDraggableNode {
    public final DraggableState a;

    public AnchoredDraggableNode(DraggableState a) {
        this.a = a;
    }
}
