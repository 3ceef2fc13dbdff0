// Stands in for a Compose foundation drag node: d is its orientation.
package unnamed;

public class o13 {
    public Orientation d = Orientation.Vertical;
}
