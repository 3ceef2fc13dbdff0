/*
 * Resume frame for HomeNoteLauncher.launchWithFallback that holds a saved StartupRoute and flag,
 * the last result and the label. On resume it stores the result, sets the sign bit of label, and
 * calls launchWithFallback again with null, false and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchWithFallbackContinuation extends ContinuationImpl {

    public StartupRoute savedX;
    public Object result;
    public final HomeNoteLauncher owner;
    public boolean savedFlag;
    public int label;
    public LaunchWithFallbackContinuation(HomeNoteLauncher homeNoteLauncher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = homeNoteLauncher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.launchWithFallback(null, false, this);
    }
}
