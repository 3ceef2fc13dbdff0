// Stands in for navigation's NavGraph: a destination holding others, entered at its start destination.
package unnamed;

public class x82 extends u82 {
    public static int g;
    public u82 startDestination;

    public x82(Object navigator) {
        super(navigator);
    }
}
