// Stands in for navigation's NavController state: its graph, current destination, lifecycle observer (s) and the lifecycle owner it observes (o).
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class NavGraphState {
    public final EffectLifecycleObserver s = new EffectLifecycleObserver(2, this);
    public LifecycleOwner o;
    public NavGraphDestination graph;
    public NavDestination current;

    public NavGraphDestination getGraph() {
        return graph;
    }

    public NavDestination getCurrentDestination() {
        return current;
    }
}
