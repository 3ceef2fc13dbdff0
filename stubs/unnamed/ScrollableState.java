package unnamed;

/**
 * Stand-in for Compose foundation's ScrollableState.
 */
public interface ScrollableState {
}
