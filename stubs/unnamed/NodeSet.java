// Stand-in for Compose UI's DepthSortedSet: layout nodes waiting for an update.
package unnamed;

import java.util.LinkedHashSet;

public final class NodeSet {
    private final LinkedHashSet<Object> nodes = new LinkedHashSet<>();

    public void add(Object node) {
        nodes.add(node);
    }

    public boolean remove(Object node) {
        return nodes.remove(node);
    }

    public boolean contains(Object node) {
        return nodes.contains(node);
    }

    public boolean isEmpty() {
        return nodes.isEmpty();
    }
}
