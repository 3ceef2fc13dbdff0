package unnamed;

import androidx.compose.runtime.collection.MutableVector;

/**
 * Stand-in for Compose UI's LayoutNode, for what MultiRoleHelper.dispatchUpdates reads: depth,
 * layout state and flags, the modifier node chain and the children.
 */
public class TreeNode {
    public int depth;
    public final StateHolder stateHolder = new StateHolder();
    public final Chain nodeChain = new Chain();
    public final Chain chain = nodeChain;
    public TreeNode parent;
    public boolean deactivated;
    public boolean needsDispatch;
    public boolean layoutPending;
    public boolean measurePending;
    public boolean placed;
    public final MutableVector children = new MutableVector(new TreeNode[16], 0);

    public boolean isLayoutPending() {
        return layoutPending;
    }

    public boolean isMeasurePending() {
        return measurePending;
    }

    public boolean isPlaced() {
        return placed;
    }

    public MutableVector children() {
        return children;
    }

    public TreeNode parentNode() {
        return parent;
    }

    /** The node's layout delegate: its layout state. */
    public static final class StateHolder {
        public LayoutState state = LayoutState.Idle;
    }

    /** The node's modifier chain, from its head. */
    public static final class Chain {
        public ChainNode head;
        public ChainNode tail;
    }
}
