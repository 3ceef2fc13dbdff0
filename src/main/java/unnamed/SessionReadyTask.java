package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** After a native login with a ready session: loading stops and the logged-in user becomes the selection. */
public final class SessionReadyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NativeLoginViewModel viewModel;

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
        viewModel.loadingState.setValue(Boolean.FALSE);
        viewModel.selectedUser.setValue(LoginSdkInitializer.getUserId2());
        return Unit.INSTANCE;
    }
}
