/*
 * Holds the suspended state of OfflineResourceHolder.load: invokeSuspend stores the resumed value
 * in result, sets the sign bit of label, and calls load again with a null first argument and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class OfflineLoadContinuation extends ContinuationImpl {
    public Object result;
    public final OfflineResourceHolder owner;
    public int label;
    public Function1 owner2;

    public OfflineLoadContinuation(OfflineResourceHolder offlineResourceHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = offlineResourceHolder;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
