/*
 * Holds continuation state for TaskLog.execute. On resume it stores the result, sets the top bit
 * of label and calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final Object invokeSuspend(Object invocation) {
        this.result = invocation;
        this.label |= 0x80000000;
        return TaskLog.execute(null, this);
    }
    public SuspendRetryContinuation(Continuation completion) {
        super(completion);
    }
}
