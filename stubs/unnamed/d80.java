// Stands in for navigation-compose's ComposeNavigator: the back-stack entries whose transition is still running.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class d80 {
    public final Set<Object> transitionsInProgress = new HashSet<>();

    public void onTransitionComplete(Object entry) {
        transitionsInProgress.remove(entry);
    }
}
