// Stands in for a Compose UI modifier node that reports its offset to an ancestor node: its parent chain,
// the key it is found by, and its coroutine scope.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class OffsetNode {
    public OffsetNode parent;
    public Object traverseKey;
    public CoroutineScope coroutineScope;

    public CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }

    // The nearest ancestor with the given traverse key, or null.
    public OffsetNode findAncestor(Object key) {
        for (OffsetNode node = parent; node != null; node = node.parent) {
            if (key.equals(node.traverseKey)) {
                return node;
            }
        }
        return null;
    }
}
