// Stands in for navigation's NavController state: its graph, current destination, lifecycle observer and the lifecycle owner it observes.
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class NavGraphState {
    public final EffectLifecycleObserver lifecycleObserver = new EffectLifecycleObserver(2, this);
    public LifecycleOwner lifecycleOwner;
    public NavGraphDestination graph;
    public NavDestination current;

    public NavGraphDestination getGraph() {
        return graph;
    }

    public NavDestination getCurrentDestination() {
        return current;
    }
}
