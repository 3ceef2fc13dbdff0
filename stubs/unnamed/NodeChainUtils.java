package unnamed;

import androidx.compose.runtime.collection.MutableVector;

/**
 * Stand-in for Compose UI's node-chain helpers.
 */
public final class NodeChainUtils {
    private NodeChainUtils() {
    }

    /** The coordinator that lays out the node (the node itself here). */
    public static Object requireCoordinator(ChainNode node, int kind) {
        return node;
    }

    /** Removes and returns the last node of the stack; null when the stack is null or empty. */
    public static ChainNode pop(MutableVector stack) {
        if (stack == null || stack.getSize() == 0) {
            return null;
        }
        return (ChainNode) stack.removeAt(stack.getSize() - 1);
    }
}
