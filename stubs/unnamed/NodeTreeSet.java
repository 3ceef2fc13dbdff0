// Stands in for Compose UI's DepthSortedSet: nodes kept in depth order.
package unnamed;

import java.util.Comparator;

public class NodeTreeSet extends NodeSet {
    public NodeTreeSet(Comparator<? super UiNode> comparator) {
        super(comparator);
    }
}
