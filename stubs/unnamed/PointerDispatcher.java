// Stands in for Compose UI's HitPathTracker: the hit nodes per pointer id, and dispatch of a batch to them.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PointerDispatcher {
    public final Map<Long, ArrayList> paths = new HashMap<>();

    public void process(long pointerId, HitTestResult hits, boolean prune) {
        paths.computeIfAbsent(pointerId, k -> new ArrayList()).addAll(hits.pending);
    }

    public boolean dispatch(PointerEventBatch batch, boolean inBounds) {
        boolean any = false;
        for (ArrayList nodes : paths.values()) {
            any |= !nodes.isEmpty();
        }
        return any;
    }
}
