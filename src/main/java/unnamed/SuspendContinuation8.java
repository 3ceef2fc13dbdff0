/*
 * Continuation frame for a suspend function, keeping the resumed result and the state-machine
 * label and re-entering parentContinuation.handle with itself on resume.
 */
package unnamed;

public final class SuspendContinuation8 extends BaseContinuation {
    public SuspendFunction continuation;
    public Object result;
    public int label;
    public final SuspendFunction parentContinuation;

    public SuspendContinuation8(SuspendFunction function, BaseContinuation completion) {
        super(completion);
        this.parentContinuation = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the frame as resumed, so handle can tell a
        // resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.parentContinuation.handle(this);
    }
}
