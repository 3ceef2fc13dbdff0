/*
 * Suspend-state holder for ThemeUiKt.runAnimation. Its fields keep values across suspension
 * points. invokeSuspend stores the resumed result, flags the label and re-enters runAnimation with
 * this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class RunAnimationContinuation extends ContinuationImpl {
    public Function1 context;
    public HandlerState handler;
    public ScopeState scope;
    public Frame flow;
    public RunAnimationContinuation(Continuation completion) {
        super(completion);
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this call as a resumption of this continuation; the lower bits
        // still hold the saved state.
        this.label |= Integer.MIN_VALUE;
        // The null and zero arguments are placeholders, because runAnimation reads its state from
        // this continuation.
        return ThemeUiKt.runAnimation(null, null, 0L, null, this);
    }
}
