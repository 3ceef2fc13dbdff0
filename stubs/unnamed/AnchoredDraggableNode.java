// Stands in for a Compose foundation draggable node: state is the state it drags.
package unnamed;

public class AnchoredDraggableNode {
    public final DraggableState state;

    public AnchoredDraggableNode(DraggableState state) {
        this.state = state;
    }
}
