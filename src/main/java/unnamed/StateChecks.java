package unnamed;

/**
 * Static throw helpers for failed state checks (each call throws).
 */
public final class StateChecks {

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
