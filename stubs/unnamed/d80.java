// Stands in for navigation-compose's ComposeNavigator; no entry's transition is tracked here.
package unnamed;

public class d80 {
    public void onTransitionComplete(Object entry) {
    }
}
