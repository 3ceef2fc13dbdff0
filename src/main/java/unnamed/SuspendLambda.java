/*
 * Base for lambda continuations that report a fixed arity. toString uses the continuation's
 * default text when a completion is set, and LambdaRenderer's rendering when the completion is
 * null.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionWithArity {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        return LambdaRenderer.render(this);
    }
}
