package unnamed;

import cn.norvavio.ainote.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Ends a native login attempt that found no account (kind 3) or no ready session (kind 4): loading
 * stops and the login-failed message is shown.
 */
public final class TurnRunnable extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final NativeLoginViewModel viewModel;

    public TurnRunnable(int kind, Continuation continuation, NativeLoginViewModel viewModel) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /** The account pick's outcome when no picked account is usable (AccountLoginTask): a cancel, nothing to run. */
    public TurnRunnable(java.util.Map result) {
        this(0, null, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TurnRunnable(kind, continuation, viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TurnRunnable) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.loadingState.setValue(Boolean.FALSE);
        viewModel.selectedUser.setValue(new ErrorMessage(R.string.login_failed_retry));
        return Unit.INSTANCE;
    }
}
