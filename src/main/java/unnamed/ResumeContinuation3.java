/*
 * Stores each resumed result, sets the top bit of label and hands itself with its owner to
 * Resumable.resume, returning that call's result.
 */
package unnamed;

public final class ResumeContinuation3 extends pc0 {
    public Object result;
    public int label;
    public final Resumable owner;

    public ResumeContinuation3(Resumable owner, pc0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Resumable.resume(this.owner, this);
    }
}
