/*
 * Resumption object for LoginSdkInitializer.fetchAccountInfo. On resume it stores the outcome,
 * sets the sign bit of label and calls fetchAccountInfo again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoginSdkInitializer owner;


    public SuspendingContinuation(LoginSdkInitializer loginSdkInitializer, ContinuationImpl completion) {
        super(completion);
        this.owner = loginSdkInitializer;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetchAccountInfo(this);
        // The suspension marker passes through unchanged; any other value is wrapped in a
        // ResultBox.
        return value == SuspendMarker.COROUTINE_SUSPENDED ? value : new ResultBox(value);
    }
}
