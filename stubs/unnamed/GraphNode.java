// Stands in for navigation's NavGraph: a destination made by its navigator.
package unnamed;

public class GraphNode {
    public final GraphNavigator navigator;

    public GraphNode(GraphNavigator navigator) {
        this.navigator = navigator;
    }
}
