// Stands in for a Compose foundation drag node: d is its orientation.
package unnamed;

public class DraggableNode {
    public Orientation d = Orientation.Vertical;
}
