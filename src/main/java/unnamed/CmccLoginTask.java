package unnamed;

import cn.norvavio.yunkit.api.account.AccountThirdApi;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * China Mobile one-click login: exchanges the carrier token for a session id, then logs in with
 * it as an account login does.
 */
public final class CmccLoginTask extends SuspendLambda implements Function1<Object, Object>, SuspendingSource {
    public final String token;
    public final NativeLoginViewModel viewModel;
    public int label;

    public CmccLoginTask(String token, NativeLoginViewModel viewModel, Continuation continuation) {
        super(1, continuation);
        this.token = token;
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Continuation continuation) {
        return new CmccLoginTask(token, viewModel, continuation);
    }

    @Override
    public Object invoke(Object continuation) {
        return ((CmccLoginTask) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            String ssid;
            try {
                ssid = new AccountThirdApi().chinaMobileVerify("", token, true, "ainote");
            } catch (Exception e) {
                // Rethrown as is, so the caller can tell a server refusal (YunException) apart.
                throw ApiErrors.<RuntimeException>rethrow(e);
            }
            label = 1;
            Object done = NativeLoginViewModel.loginWithAccount(viewModel, ssid, new SuspendContinuation(this, this));
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    /** The inner frame of loginWithAccount hands its resumed result on unchanged. */
    @Override
    public Object perform(SuspendContinuation continuation) {
        return continuation.result;
    }
}
