/*
 * Holds the resume state of a suspended SuspendFunction.execute call. When the coroutine resumes,
 * invokeSuspend stores the result and calls execute again with this continuation, so it continues
 * from its saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {

    public Object result;
    public int label;

    public final SuspendFunction delegate;

    public SuspendContinuation5(SuspendFunction suspendCheck, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.delegate = suspendCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        return this.delegate.execute(this);
    }
}
