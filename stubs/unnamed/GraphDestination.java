// Stand-in for navigation's NavGraph as a destination: the destination of a nested graph's own back-stack entry.
package unnamed;

public final class GraphDestination extends Destination {
    public GraphDestination(Class route) {
        super(route);
    }
}
