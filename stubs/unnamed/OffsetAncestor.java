// Stands in for the Compose UI ancestor node that receives a descendant's offset requests.
package unnamed;

public class OffsetAncestor extends OffsetNode {
    public OffsetAncestor() {
        this.traverseKey = AncestorKeys.OFFSET_KEY;
    }

    public void receive(OffsetCallback callback) {
    }
}
