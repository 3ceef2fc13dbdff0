// Stands in for Compose foundation's coroutine that emits PressInteraction.Cancel for a press (nothing here collects it).
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public class PressCancelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbstractClickableNode session;
    public final PressEvent press;
    public final int kind;

    public PressCancelTask(AbstractClickableNode session, PressEvent press, Continuation continuation, int kind) {
        super(2, continuation);
        this.session = session;
        this.press = press;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new PressCancelTask(session, press, continuation, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((PressCancelTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
