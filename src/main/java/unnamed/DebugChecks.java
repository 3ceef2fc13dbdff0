package unnamed;

/**
 * Fails a state check that must not be reached.
 */
public final class DebugChecks {
    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }
}
