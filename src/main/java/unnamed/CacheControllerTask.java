package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Suspend lambdas of CacheController; kind picks the body. */
public final class CacheControllerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CacheController controller;
    public final int kind;

    public CacheControllerTask(CacheController controller, Continuation continuation, int kind) {
        super(2, continuation);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheControllerTask(controller, continuation, kind);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CacheControllerTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
