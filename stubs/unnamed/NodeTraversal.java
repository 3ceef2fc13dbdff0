// Stands in for Compose UI's traverseDescendants.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NodeTraversal {
    private NodeTraversal() {
    }

    /** Visits the descendants of source whose traverse key is key, depth first, in order. */
    public static void traverseDescendants(MenuNode source, Object key, Function1 visitor) {
        for (MenuNode child : source.children) {
            if (key.equals(child.traverseKey)) {
                visitor.invoke(child);
            }
            traverseDescendants(child, key, visitor);
        }
    }
}
