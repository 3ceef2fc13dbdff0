/*
 * Bridges a suspend call and its continuation through one atomic result slot that moves from
 * UNDECIDED to either the value or COROUTINE_SUSPENDED, and from suspended to RESUMED. If
 * resumeWith runs before awaitResult, the value is stored and awaitResult returns it directly; if
 * awaitResult runs first, it marks the slot suspended and a later resumeWith forwards the value to
 * the delegate. A resume that finds a stored value or RESUMED calls throwIllegalState with
 * "Already resumed".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Result.Failure;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SafeResumer implements Continuation, CallStackFrame {
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER;

    static {
        // Binds to the volatile result field by name, so renaming that field makes newUpdater fail
        // at class initialization.
        RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeResumer.class, Object.class, "result");
    }

    public final Continuation delegate;
    private volatile Object result;

    public SafeResumer(Continuation delegate, CoroutineSingletons result) {
        this.delegate = delegate;
        this.result = result;
    }

    @Override
    public final CallStackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        if (delegate instanceof CallStackFrame) {
            return (CallStackFrame) delegate;
        }
        return null;
    }

    @Override
    public final ExecutionContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object value) {
        while (true) {
            Object result = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (result == undecided) {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                do {
                    // Resumed before anyone awaited: the value is parked for awaitResult. The
                    // inner loop retries only while the slot still reads UNDECIDED; otherwise the
                    // outer loop re-reads the new state.
                    if (updater.compareAndSet(this, undecided, value)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
                continue;
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != suspended) {
                CoroutineErrors.throwIllegalState("Already resumed");
                return;
            }
            AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
            CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
            do {
                // The awaiter already suspended: claiming the slot as RESUMED before forwarding
                // lets only one caller reach the delegate.
                if (updater.compareAndSet(this, suspended, resumed)) {
                    this.delegate.resumeWith(value);
                    return;
                }
            } while (updater.get(this) == suspended);
        }
    }

    public final Object awaitResult() {
        try {
            Object result = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (result == undecided) {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                do {
                    // Nothing arrived yet: marking suspended makes the next resumeWith forward to
                    // the delegate instead of parking.
                    if (updater.compareAndSet(this, undecided, suspended)) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                } while (updater.get(this) == undecided);
                result = this.result;
            }
            if (result == CoroutineSingletons.RESUMED) {
                // RESUMED means the value was already forwarded to the delegate, so the caller
                // still reports suspension.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            } else if (result instanceof Failure) {
                // Failure results are rethrown as their original exception rather than returned.
                throw ((Failure) result).exception;
            } else {
                return result;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
