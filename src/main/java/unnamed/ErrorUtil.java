package unnamed;

/**
 * Kotlin's error(message) under the name its callers use.
 */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
