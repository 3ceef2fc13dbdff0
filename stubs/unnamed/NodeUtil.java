// Stands in for Compose UI's DelegatableNode helpers.
package unnamed;

public final class NodeUtil {
    private NodeUtil() {
    }

    public static TreeNode requireLayoutNode(FocusTarget target) {
        if (target.layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return target.layoutNode;
    }
}
