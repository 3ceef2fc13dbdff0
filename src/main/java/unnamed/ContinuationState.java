/*
 * Suspension frame for StateMachine.resume. On resumption it stores the result, sets the sign bit
 * of labelBits while keeping its low bits, and calls resume again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object resumeValue;
    public int labelBits;
    public final StateMachine stateMachine;

    public ContinuationState(StateMachine stateMachine, ContinuationImpl continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.stateMachine.resume(null, null, this);
    }
}
