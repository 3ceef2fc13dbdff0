package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/** A suspend lambda body (as Kotlin's SuspendLambda) for subclasses that choose their own Function interface. */
public abstract class BaseSuspendLambda extends ContinuationImpl implements SuspendFunction {
    private final int arity;

    protected BaseSuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
