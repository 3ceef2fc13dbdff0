// Stands in for navigation's NavGraph: a destination holding others, entered at its start destination.
package unnamed;

public class x82 extends NavDestination {
    public static int g;
    public NavDestination startDestination;

    public x82(Object navigator) {
        super(navigator);
    }
}
