package unnamed;

/**
 * A suspending step that a SuspendContinuation re-enters when it resumes.
 */
public interface SuspendingSource {
    Object perform(SuspendContinuation continuation);
}
