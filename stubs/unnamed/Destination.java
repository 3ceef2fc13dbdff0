// Stands in for navigation's NavDestination: the route class it shows, the navigator it belongs to and its node (with its id).
package unnamed;

public class Destination {
    public final Class route;
    public final String navigatorName = "composable";
    public final Node node;

    public Destination(Class route) {
        this.route = route;
        this.node = new Node(route.getName().hashCode());
    }

    /** The destination's own data: its id. */
    public static final class Node {
        public final int id;

        public Node(int id) {
            this.id = id;
        }
    }

    @Override
    public String toString() {
        return route.getSimpleName();
    }
}
