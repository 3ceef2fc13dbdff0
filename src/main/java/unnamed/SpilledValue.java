package unnamed;

/**
 * A value a SuspendContinuation keeps across a suspension.
 */
public interface SpilledValue {
}
