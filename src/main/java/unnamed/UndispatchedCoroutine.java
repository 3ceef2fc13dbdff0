/*
 * Keeps a thread-context value captured for a coroutine started without dispatch, and restores it
 * when the coroutine resumes or completes. The constructor uses stepChain.w(d00.c) as context when
 * stepChain.y(d00.c) is null. Unless the caller's context holds a vd0 under ValueKind.A, it
 * captures the current thread-context value and stores it in a per-thread Pair through
 * saveThreadContext. u() first restores that saved value, then resumes the caller's continuation
 * under its own updated context. It restores that context on both normal and thrown exits.
 */
package unnamed;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

// kotlinx.coroutines UndispatchedCoroutine: restores the thread context saved for an undispatched start.
public final class UndispatchedCoroutine extends j03 {
    /**
     * Becomes true once saveThreadContext runs and is never cleared, so later checks can tell
     * "nothing saved" from "saved and already consumed".
     */
    private volatile boolean threadLocalIsSet;
    /**
     * Per-thread Pair of context and saved value; any thread other than the one that saved it
     * reads null.
     */
    public final ThreadLocal pendingState = new ThreadLocal();

    public UndispatchedCoroutine(Continuation requestContext, StepChain stepChain) {
        super(requestContext, stepChain.y(d00.c) == null ? stepChain.w(d00.c) : stepChain);
        if (!(requestContext.getContext().y(ValueKind.A) instanceof vd0)) {
            Object object = ComposeUtils.updateThreadContext(stepChain, null);
            ComposeUtils.restoreThreadContext(stepChain, object);
            saveThreadContext(stepChain, object);
        }
    }

    @Override
    public final void g0() {
        restoreThreadContext();
    }

    // Clears the saved state; returns false only when a state was saved and is already gone.
    public final boolean restoreThreadLocal() {
        boolean isSet = this.threadLocalIsSet;
        // Example: isSet true with a stored pair gives pending 1, so the result is true; isSet
        // true with nothing stored gives 0, so the result is false.
        int pending = (isSet && this.pendingState.get() == null) ? 0 : 1;
        this.pendingState.remove();
        if (isSet) {
            return pending != 0;
        }
        return true;
    }

    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            Pair envelopePair = (Pair) this.pendingState.get();
            if (envelopePair != null) {
                ComposeUtils.restoreThreadContext((StepChain) envelopePair.getFirst(), envelopePair.getSecond());
            }
            // remove runs even when the pair was null, so the slot is empty after every restore.
            this.pendingState.remove();
        }
    }

    public final void saveThreadContext(StepChain stepChain, Object value) {
        this.threadLocalIsSet = true;
        this.pendingState.set(new Pair(stepChain, value));
    }

    @Override
    public final void u(Object state) {
        UndispatchedCoroutine undispatched;
        restoreThreadContext();
        Object result = MatrixMath.recoverResult(state);
        Continuation requestContext = this.d;
        StepChain context = requestContext.getContext();
        Object oldValue = ComposeUtils.updateThreadContext(context, null);
        // When oldValue is ComposeUtils.q, no undispatched coroutine is looked up and undispatched
        // stays null.
        if (oldValue != ComposeUtils.q) {
            undispatched = ResultHelpers.updateUndispatchedCompletion(requestContext, context, oldValue);
        } else {
            undispatched = null;
        }
        try {
            requestContext.resumeWith(result);
        } catch (Throwable error) {
            // On the throwing path the caller's context is restored unless the undispatched
            // coroutine reports its saved state already gone; the error is then rethrown.
            if (undispatched == null || undispatched.restoreThreadLocal()) {
                ComposeUtils.restoreThreadContext(context, oldValue);
            }
            throw error;
        }
        // Same check as the throwing path, applied after a normal resume.
        if (undispatched == null || undispatched.restoreThreadLocal()) {
            ComposeUtils.restoreThreadContext(context, oldValue);
        }
    }
}
