/*
 * Continuation state for SuspendLambdas.run. On resumption, invokeSuspend stores the result, sets
 * the sign bit of label, which is the coroutine marker for a resumed call, and re-enters run with
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class LambdaContinuation extends ContinuationImpl {
    public Object input;
    public Ref.ObjectRef collector;
    public Object result;
    public int label;

    public LambdaContinuation(Continuation requestContext) {
        super(requestContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendLambdas.run(null, null, null, this);
    }
}
