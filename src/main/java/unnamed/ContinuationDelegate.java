/*
 * Adapts a waiter, delegate, so that it can queue on a MutexLock. Both resume paths clear the
 * lock's OWNER slot whenever the waiter is handed the lock. The remaining methods pass straight
 * through to delegate.
 */
package unnamed;

import kotlin.Unit;

public final class ContinuationDelegate implements CancellableWaiter, SegmentWaiter {
    public final MutexLock lock;
    public final b00 delegate;

    public ContinuationDelegate(MutexLock lock, b00 delegate) {
        this.lock = lock;
        this.delegate = delegate;
    }

    @Override // unnamed.SegmentWaiter
    public final void attachSegment(WaitSegment segment, int index) {
        this.delegate.a(segment, index);
    }

    @Override // unnamed.CancellableWaiter
    public final ResumeToken tryResume(Object obj, ThreeArgFunction onCancellation) {
        Unit unit = (Unit) obj;
        MutexLock mutexLock = this.lock;
        // The callback carries both the lock and this waiter. The onCancellation argument is not
        // used; this callback goes to the delegate instead.
        CancellationCallback callback = new CancellationCallback(mutexLock, this);
        ResumeToken token = this.delegate.c(unit, callback);
        // OWNER is cleared only when the delegate returned a token. A null token leaves the owner
        // slot untouched.
        if (token != null) {
            MutexLock.OWNER.set(mutexLock, null);
        }
        return token;
    }

    @Override // unnamed.CancellableWaiter
    public final ExecutionContext getContext() {
        return this.delegate.e;
    }

    @Override // unnamed.CancellableWaiter
    public final void resume(Object obj, ThreeArgFunction onCancellation) {
        // The owner slot is cleared before the delegate resumes, so the resumed code never sees an
        // earlier owner still recorded.
        MutexLock.OWNER.set(this.lock, null);
        ReleaseOwnerAction releaseAction = new ReleaseOwnerAction(2, this.lock, this);
        b00 continuation = this.delegate;
        // Resumes with Unit. The cancellation callback wraps the ReleaseOwnerAction built just
        // above, which holds the lock and this waiter.
        continuation.B(Unit.INSTANCE, continuation.c, new CancellationCallback(1, releaseAction));
    }

    @Override // unnamed.CancellableWaiter
    public final boolean cancel(Throwable th) {
        return this.delegate.n(th);
    }

    @Override // unnamed.CancellableWaiter
    public final void completeResume(Object obj) {
        this.delegate.r(obj);
    }

    @Override // unnamed.CancellableWaiter
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
