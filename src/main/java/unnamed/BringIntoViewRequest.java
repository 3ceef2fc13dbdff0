/*
 * Pairs the bounds to bring into view with the continuation waiting on that request, and gives
 * both a readable debug string.
 */
package unnamed;

public final class BringIntoViewRequest {

    public final Bounds bounds;
    public final PendingContinuation continuation;

    public BringIntoViewRequest(Bounds bounds, PendingContinuation pendingContinuation) {
        this.bounds = bounds;
        this.continuation = pendingContinuation;
    }

    @Override
    public final String toString() {
        PendingContinuation continuation = this.continuation;
        // Builds the string only when the continuation's context has no element under
        // JobElement.KEY; otherwise it calls DebugChecks.fail and returns null.
        if (continuation.context.get(JobElement.KEY) == null) {
            int hashCode = hashCode();
            RadixChecks.check(16);
            // Writes the identity hash in base 16, for example 255 as "ff" and -1 as "-1".
            String hex = Integer.toString(hashCode, 16);
            return "Request@" + hex + "(currentBounds()=" + this.bounds.current() + ", continuation=" + continuation + ")";
        }
        DebugChecks.fail();
        return null;
    }
}
