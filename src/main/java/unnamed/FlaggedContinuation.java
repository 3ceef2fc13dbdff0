package unnamed;

/**
 * Passes the enabled flag unchanged to the FlaggedBase constructor and adds nothing.
 */
public final class FlaggedContinuation extends FlaggedBase {
    public FlaggedContinuation(boolean enabled) {
        super(enabled);
    }
}
