// Stands in for navigation's NavController state: its graph, current destination, lifecycle observer (s) and the lifecycle owner it observes (o).
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class NavGraphState {
    public final zs0 s = new zs0(2, this);
    public LifecycleOwner o;
    public x82 graph;
    public u82 current;

    public x82 getGraph() {
        return graph;
    }

    public u82 getCurrentDestination() {
        return current;
    }
}
