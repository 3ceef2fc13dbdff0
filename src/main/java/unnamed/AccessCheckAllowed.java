package unnamed;

/**
 * The server allows access to the cloud space.
 */
public final class AccessCheckAllowed implements AccessResult {
    public static final AccessCheckAllowed INSTANCE = new AccessCheckAllowed();

    private AccessCheckAllowed() {
    }

    @Override
    public String toString() {
        return "AccessCheckAllowed";
    }
}
