package unnamed;

/**
 * A stored state that a CacheHolder keeps with a count.
 */
public interface StoredState {
}
