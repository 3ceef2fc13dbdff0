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

    /** Fails with an illegal state, as Kotlin's error() does. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
