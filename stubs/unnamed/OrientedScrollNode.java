// Stands in for a Compose foundation scrollable node: orientation is its orientation.
package unnamed;

public class OrientedScrollNode {
    public Orientation orientation = Orientation.Vertical;
}
