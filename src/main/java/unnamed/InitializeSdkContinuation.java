/*
 * Resume frame for HomeStartupController.initializeSdk that holds a saved long, the last result
 * and the state label. On resume it stores the result, sets the sign bit of label, and re-enters
 * initializeSdk with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitializeSdkContinuation extends ContinuationImpl {

    public long savedLong;
    public Object result;
    public final HomeStartupController owner;
    public int label;
    public InitializeSdkContinuation(HomeStartupController homeStartupController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = homeStartupController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initializeSdk(null, this);
    }
}
