/*
 * Continuation frame for CornerTreatment.runSuspending. On resumption it stores the result, sets
 * the sign bit of label while keeping the lower bits, and re-enters runSuspending with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingInvoker extends SuspendContinuation {
    public Object result;
    public int label;
    public Throwable failure;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CornerTreatment.runSuspending(null, null, null, this);
    }

    public SuspendingInvoker(Continuation requestContext) {
        super(requestContext);
    }
}
