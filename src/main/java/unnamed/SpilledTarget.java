package unnamed;

/**
 * The target a SuspendContinuation keeps across a suspension.
 */
public interface SpilledTarget {
}
