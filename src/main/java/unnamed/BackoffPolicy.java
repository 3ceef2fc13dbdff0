package unnamed;

/**
 * Gives a short summary of itself.
 */
public interface BackoffPolicy {
    String getSummary();
}
