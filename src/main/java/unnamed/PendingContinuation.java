package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

/**
 * A suspended caller waiting for a request to finish, with the context it runs in.
 */
public final class PendingContinuation {
    public final CancellableContinuation continuation;
    public final CoroutineContext context;

    public PendingContinuation(CancellableContinuation continuation) {
        this.continuation = continuation;
        this.context = continuation.getContext();
    }

    @Override
    public String toString() {
        return continuation.toString();
    }
}
