package unnamed;

// Stand-in for Compose UI's focus target node: whether it is active.
public class ActivatableNode extends TreeNode {
    public boolean active;
}
