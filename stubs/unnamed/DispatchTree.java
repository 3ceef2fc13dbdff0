// Stands in for Compose UI's root LayoutNode as a hit-test target: adds the nodes under a position to the result.
package unnamed;

import java.util.List;

public class DispatchTree {
    public final List<Object> nodes = new java.util.ArrayList<>();

    public void track(long position, HitTestResult result, int type, boolean isTouchEvent) {
        result.pending.addAll(nodes);
    }
}
