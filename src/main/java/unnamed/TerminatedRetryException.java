package unnamed;

/**
 * The retry machinery itself failed.
 */
public class TerminatedRetryException extends RuntimeException {
    public TerminatedRetryException(String message, Throwable cause) {
        super(message, cause);
    }
}
