package unnamed;

/**
 * Static throw helper (each call throws).
 */
public final class ErrorHelper {

    public static void throwRuntimeMessage(String message) {
        throw new RuntimeException(message);
    }
}
