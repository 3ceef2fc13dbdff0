package unnamed;

/**
 * Static throw helpers for states that cannot occur (each call throws).
 */
public final class Assertions {

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failUnexpected(Object state, String message) {
        throw new IllegalStateException(message + state);
    }
}
