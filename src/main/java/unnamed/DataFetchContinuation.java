/*
 * Keeps the state of a suspended collectUntilEnd call in its fields between suspensions. On resume
 * it stores the result, sets the top bit of label while keeping the low bits, and calls
 * collectUntilEnd again with null arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class DataFetchContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public int label;
    public Object result;
    public Function1 block;

    public DataFetchContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DragFlingKt.collectUntilEnd(null, 0L, null, this);
    }
}
