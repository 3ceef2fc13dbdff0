package unnamed;

/**
 * The access check could not be made or its reply could not be read.
 */
public final class AccessCheckFailed implements AccessResult {
    public final String message;

    public AccessCheckFailed(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AccessCheckFailed(message=" + message + ")";
    }
}
