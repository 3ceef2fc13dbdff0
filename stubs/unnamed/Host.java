package unnamed;

import kotlin.jvm.functions.Function0;

// Stands in for Compose foundation's context-menu modifier node: its layout node (c), the snapshot
// observer it reads through (e) and the scopes of the data (f) and the position (g).
public class Host {
    public NodeSource c;
    public final ReadObserver e = new ReadObserver();
    public final StateRef f = new StateRef("dataBuilder");
    public final StateRef g = new StateRef("positioner");

    public interface NodeSource {
        PlacedNode a();
    }

    // Stands in for Compose UI's OwnerSnapshotObserver: runs block, reading under scope.
    public static class ReadObserver {
        public void observeReads(String name, StateRef scope, Function0 block) {
            block.invoke();
        }
    }
}
