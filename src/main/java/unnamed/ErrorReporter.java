package unnamed;

/**
 * Rejects a missing required value.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }
}
