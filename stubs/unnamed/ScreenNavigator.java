// Stands in for navigation's Navigator: the navigator state it was attached to.
package unnamed;

public abstract class ScreenNavigator {
    public BackStackController state;

    public final BackStackController navigatorState() {
        return state;
    }
}
