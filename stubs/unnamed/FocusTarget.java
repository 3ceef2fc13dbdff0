// Stands in for Compose UI's FocusTargetNode: a focusable node and its state.
package unnamed;

public class FocusTarget {
    public boolean attached;
    public ChainNode node;
    public FocusStatus state = FocusStatus.Inactive;
    public TreeNode layoutNode;

    public FocusStatus focusState() {
        return state;
    }

    public void invalidateFocus() {
    }

    /** The state a requester's target is in; a missing target counts as inactive. */
    public static FocusStatus resolve(FocusTarget target) {
        return target != null ? target.focusState() : FocusStatus.Inactive;
    }
}
