/*
 * Keeps the state of a suspended MatrixMath.resumeRequest call in its fields between suspensions.
 * On resume it stores the result, sets the top bit of label while keeping the low bits, and calls
 * resumeRequest again with null arguments and itself as the continuation.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
    public int count;
    public int index;
    public List items;
    public int label;
    public ImageRequest request;
    public Object result;
    public RequestOptions options;
    public RequestOwner owner;
    public ImageTarget target;

    public RequestContinuation(Continuation requestContext) {
        super(requestContext);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MatrixMath.resumeRequest(null, null, null, null, this);
    }
}
