// Stands in for navigation's NavDestination: its navigator, its id (b.a), its parent graph and c, the destination it compares against.
package unnamed;

public class NavDestination {
    public static int e;
    public final Object navigator;
    public final Id b = new Id();
    public NavDestination c;
    public NavGraphDestination parent;

    public NavDestination(Object navigator) {
        this.navigator = navigator;
    }

    public static final class Id {
        public int a;
    }
}
