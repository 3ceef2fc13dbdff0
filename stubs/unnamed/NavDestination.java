// Stands in for navigation's NavDestination: its navigator, its id (impl.id) and its parent graph.
package unnamed;

public class NavDestination {
    public final Object navigator;
    public final Id impl = new Id();
    public NavGraphDestination parent;

    public NavDestination(Object navigator) {
        this.navigator = navigator;
    }

    public static final class Id {
        public int id;
    }
}
