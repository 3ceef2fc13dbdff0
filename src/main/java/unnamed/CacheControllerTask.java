package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Suspend lambdas of CacheController; kind picks the body. 1: while the settings screen lives, its
 * account state follows the update state the update manager's repository keeps (an update
 * available shows the settings badge).
 */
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
        if (kind != 1) {
            return Unit.INSTANCE;
        }
        FlowCollector collector = (state, continuation) -> {
            controller.accountState.setValue(new AccountState(((UpdateState) state).showBadge));
            return Unit.INSTANCE;
        };
        // The state flow never completes: this suspends until the screen's scope is cancelled.
        return ((UpdateRepository) controller.accountDataService.view).readOnlyState.collect(collector, this);
    }
}
