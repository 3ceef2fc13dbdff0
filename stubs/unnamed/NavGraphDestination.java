// Stands in for navigation's NavGraph: a destination holding others, entered at its start destination.
package unnamed;

public class NavGraphDestination extends NavDestination {
    public NavDestination startDestination;

    public NavGraphDestination(Object navigator) {
        super(navigator);
    }
}
