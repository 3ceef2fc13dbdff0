/*
 * Continuation frame for the host's suspending call. invokeSuspend records the result, sets
 * label's sign bit to mark a resumption, and re-enters host.resume with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {

    public Object pending;

    public int label;

    public ObjectRef ref;

    public Object result;

    public final SuspendOwner host;

    public SuspendWrapper(SuspendOwner bareHost, ContinuationImpl completion) {

        super(completion);

        this.host = bareHost;
    }

    @Override
    public final Object invokeSuspend(Object resultPayload) {

        this.result = resultPayload;

        this.label |= Integer.MIN_VALUE;

        return host.resume(this);
    }
}
