package unnamed;

public final class SuspendContinuation extends ContinuationFrame {
    public SpilledValue savedValue;
    public SpilledTarget savedTarget;
    public Object result;
    public int label;
    public final SuspendingSource source;

    public SuspendContinuation(SuspendingSource source, ContinuationFrame continuation) {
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
