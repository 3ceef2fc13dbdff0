// Stands in for the Compose UI ancestor node that receives a descendant's offset requests.
package unnamed;

import java.util.ArrayList;

public class OffsetAncestor extends OffsetNode {
    public final ArrayList<OffsetCallback> received = new ArrayList<>();

    public OffsetAncestor() {
        this.traverseKey = AncestorKeys.OFFSET_KEY;
    }

    public void receive(OffsetCallback callback) {
        received.add(callback);
    }
}
