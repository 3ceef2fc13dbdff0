// Stands in for the Compose UI coroutine that hands a node's offset request to its ancestor.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public class OffsetDispatchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OffsetNode node;
    public final OffsetAncestor ancestor;
    public final OffsetCallback callback;

    public OffsetDispatchTask(OffsetNode node, OffsetAncestor ancestor, OffsetCallback callback, Continuation continuation) {
        super(2, continuation);
        this.node = node;
        this.ancestor = ancestor;
        this.callback = callback;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new OffsetDispatchTask(node, ancestor, callback, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((OffsetDispatchTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ancestor.receive(callback);
        return Unit.INSTANCE;
    }
}
