package unnamed;

/**
 * Stand-in for Compose UI's LayoutNode.LayoutState.
 */
public enum LayoutState {
    Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle
}
