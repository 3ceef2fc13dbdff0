// Stand-in for Compose UI's DepthSortedSet: layout nodes waiting for an update, kept in depth order.
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public class NodeSet extends TreeSet<UiNode> {
    public NodeSet(Comparator<? super UiNode> comparator) {
        super(comparator);
    }
}
