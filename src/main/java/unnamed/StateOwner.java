package unnamed;

/**
 * Owner of a state that starts as EmptyState.
 */
public interface StateOwner {
}
