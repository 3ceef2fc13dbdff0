/*
 * Carries one suspended Animatable.animateTo call to target 0 across a suspension. invokeSuspend
 * saves the delivered result, flags label's sign bit as a resumption, and re-enters animateTo with
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FloatSuspendContinuation extends ContinuationImpl {
    public final Animatable animatable;

    public Object result;

    public int label;

    public FloatSuspendContinuation(Animatable animatable, ContinuationImpl continuation) {
        super(continuation);
        this.animatable = animatable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.animatable.animateTo(0.0F, this);
    }
}
