// Stands in for Compose UI's DepthSortedSet: nodes kept in depth order.
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public class NodeTreeSet extends TreeSet<UiNode> {
    public NodeTreeSet(Comparator<? super UiNode> comparator) {
        super(comparator);
    }
}
