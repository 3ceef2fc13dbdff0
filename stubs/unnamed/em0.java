// Stands in for a Compose foundation scrollable node: E is its orientation.
package unnamed;

public class em0 {
    public Orientation E = Orientation.Vertical;
}
