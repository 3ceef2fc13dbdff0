package unnamed;

/**
 * An entry waiting in a CacheHolder.
 */
public interface PendingEntry {
}
