package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Logout coroutines; kind 2 runs the coordinator's logout flow for a request from the web page.
 */
public final class LogoutTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LogoutCoordinator coordinator;
    public final int kind;

    public LogoutTask(LogoutCoordinator coordinator, Continuation continuation, int kind) {
        super(2, continuation);
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new LogoutTask(coordinator, continuation, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LogoutTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        coordinator.startLogout();
        return Unit.INSTANCE;
    }
}
