/*
 * Holds the state of a suspended initialize call on LoginSdkInitializer. On resume, it stores the
 * result and re-enters initialize, passing itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoginSdkInitializer initializer;

    public ResumeContinuation(LoginSdkInitializer loginSdkInitializer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.initializer = loginSdkInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so initialize can tell a
        // re-entry from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object a = this.initializer.initialize(this);
        if (a == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return a;
        }
        // A result that did not suspend is wrapped in ResultUnwrapper.
        return new ResultUnwrapper(a);
    }
}
