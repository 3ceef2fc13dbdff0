package unnamed;

import kotlin.jvm.functions.Function0;

// Stands in for Compose foundation's context-menu modifier node: its layout node, the snapshot
// observer it reads through and the scopes of the data and the position.
public class Host {
    public NodeSource layoutNode;
    public final ReadObserver snapshotObserver = new ReadObserver();
    public final StateRef dataScope = new StateRef("dataBuilder");
    public final StateRef positionerScope = new StateRef("positioner");

    public interface NodeSource {
        PlacedNode placedNode();
    }

    // Stands in for Compose UI's OwnerSnapshotObserver: runs block, reading under scope.
    public static class ReadObserver {
        public void observeReads(String name, StateRef scope, Function0 block) {
            block.invoke();
        }
    }
}
