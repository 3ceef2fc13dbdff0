package unnamed;

public abstract class SuspendLambda2 extends ContinuationBase implements FunctionWithArity {
    public final int arity;

    public SuspendLambda2(int arity, ResumableContinuation2 completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // With a completion attached, the base description is used; otherwise the lambda renderer
        // is used.
        if (getCompletion() != null) {
            return super.toString();
        }
        return LambdaRenderer.render(this);
    }
}
