// Stands in for navigation-compose's ComposeNavigator; no entry's transition is tracked here.
package unnamed;

public class ComposeNavigator {
    public void onTransitionComplete(Object entry) {
    }
}
