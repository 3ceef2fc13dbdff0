/*
 * Continuation object for SessionStore.createSessionAsync. It saves the resumed result, sets the
 * top bit of label and calls createSessionAsync again with itself, so that function continues from
 * the saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateSessionContinuation extends ContinuationImpl {

    public String tag;

    public Object result;

    public int label;

    public final SessionStore owner;

    public CreateSessionContinuation(SessionStore sessionStore, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return owner.createSessionAsync(this);
    }
}
