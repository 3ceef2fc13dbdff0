/*
 * Continuation that keeps a suspended process call's locals for its CallbackPair owner. On resume
 * it stores the result in lastValue, sets the top bit of labelBits, and calls owner.process again
 * with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public PendingItem pending;
    public InputMode state;
    public Object lastValue;
    public int labelBits;
    public final CallbackPair owner;

    public FlowCollectorContinuation(CallbackPair owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.lastValue = value;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
