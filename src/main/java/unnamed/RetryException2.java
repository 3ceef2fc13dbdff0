package unnamed;

/**
 * The retry machinery itself failed.
 */
public class RetryException2 extends RuntimeException {
    public RetryException2(String message, Throwable cause) {
        super(message, cause);
    }
}
