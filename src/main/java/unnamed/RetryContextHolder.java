package unnamed;

/**
 * State of one retried operation, handed to its callbacks.
 */
public interface RetryContextHolder {
}
