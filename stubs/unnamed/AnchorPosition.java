package unnamed;

// Stand-in for Compose foundation's SelectionHandleAnchor.
public enum AnchorPosition {
    Left, Middle, Right
}
