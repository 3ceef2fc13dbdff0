package unnamed;

/**
 * The account kind a finished login hands to the next home screen; read and cleared under LOCK.
 */
public final class LoginHandoff {
    public static final Object LOCK = new Object();
    public static AccountKind pendingType;

    private LoginHandoff() {
    }
}
