package unnamed;

/**
 * Fails a require() check.
 */
public final class ArgumentChecks {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
