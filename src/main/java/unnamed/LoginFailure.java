package unnamed;

/**
 * Reports a login-core failure by throwing it to the caller.
 */
public final class LoginFailure {
    private LoginFailure() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
