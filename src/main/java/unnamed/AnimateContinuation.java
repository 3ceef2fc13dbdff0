/*
 * Holds the suspended state of one AnimationRunner.animate call: target, value and animation carry
 * its locals across a suspension, and label records where to continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class AnimateContinuation extends ContinuationImpl {
    public final AnimationRunner animator;
    public Animation animation;

    public Object result;
    public Function0 target;
    public float value;

    public int label;

    public AnimateContinuation(AnimationRunner animator, ContinuationImpl continuationimpl) {
        super(continuationimpl);
        this.animator = animator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, so animate reuses this object instead of
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.animator.animate(null, null, this);
    }
}
