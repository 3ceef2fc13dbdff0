// Stand-in for navigation's NavGraph as a destination: the destination of a nested graph's own back-stack entry.
package unnamed;

public final class GraphDestination {
    public final Class route;

    public GraphDestination(Class route) {
        this.route = route;
    }
}
