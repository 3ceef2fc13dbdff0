// Stands in for the request a node hands its ancestor: the node and its packed offset.
package unnamed;

public class OffsetCallback {
    public final OffsetNode node;
    public final long offset;

    public OffsetCallback(OffsetNode node, long offset) {
        this.node = node;
        this.offset = offset;
    }
}
