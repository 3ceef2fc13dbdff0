/*
 * Continuation for ExclusiveRunner.runExclusive: invokeSuspend stores the resumed result and calls
 * that method again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public Frame frame;
    public Object result;
    public int label;
    public final ExclusiveRunner owner;

    public ResumableContinuation(ExclusiveRunner exclusiveRunner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = exclusiveRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells runExclusive that this call is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runExclusive(this);
    }
}
