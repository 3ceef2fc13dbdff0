package unnamed;

/**
 * Rejects a session that cannot be used.
 */
public final class SessionCheck {
    private SessionCheck() {
    }

    public static void reject(String reason) {
        throw new IllegalStateException(reason);
    }
}
