package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public SpilledValue savedValue;
    public SpilledTarget savedTarget;
    public Object result;
    public int label;
    public final SuspendingSource source;

    public SuspendContinuation(SuspendingSource source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label marks this frame as resumed, so perform reads `result` instead of
        // starting from the first step.
        this.label |= 0x80000000;
        return this.source.perform(this);
    }
}
