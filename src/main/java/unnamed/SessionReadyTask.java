package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** After a native login with a ready session: loading stops and the logged-in user's id goes out as the finished login. */
public final class SessionReadyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NativeLoginViewModel viewModel;
    public int label;

    public SessionReadyTask(NativeLoginViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionReadyTask(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionReadyTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            viewModel.loadingState.setValue(Boolean.FALSE);
            label = 1;
            Object sent = viewModel.events.send(LoginSdkInitializer.getUserId2(), this);
            if (sent == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return sent;
            }
        }
        return Unit.INSTANCE;
    }
}
