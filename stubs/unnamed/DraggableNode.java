// Stands in for a Compose foundation drag node with its orientation.
package unnamed;

public class DraggableNode {
    public Orientation orientation = Orientation.Vertical;
}
