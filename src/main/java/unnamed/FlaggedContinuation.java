package unnamed;

/**
 * Passes the enabled flag unchanged to the qi1 constructor and adds nothing.
 */
public final class FlaggedContinuation extends qi1 {
    public FlaggedContinuation(boolean enabled) {
        super(enabled);
    }
}
