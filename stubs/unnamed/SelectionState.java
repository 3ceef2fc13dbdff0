package unnamed;

// Stand-in for Compose foundation's text selection state a context menu is shown for.
public class SelectionState {
}
