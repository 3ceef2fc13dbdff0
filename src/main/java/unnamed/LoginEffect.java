package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The phone screen's effect: fills in the given phone, then collects the view model's events. A
 * string resource id is shown as a toast; the login-done event calls the latest onLoginSuccess.
 */
public final class LoginEffect extends SuspendLambda implements BinaryFunction {
    public final VerifyViewModel vm;
    public final Context context;
    public final SettingsNavigator navigator;
    public final String phone;
    public final State onLoginSuccess;
    public final int kind;
    private int label;

    public LoginEffect(VerifyViewModel vm, Context context, SettingsNavigator navigator, String phone, State onLoginSuccess,
            Continuation completion, int kind) {
        super(2, completion);
        this.vm = vm;
        this.context = context;
        this.navigator = navigator;
        this.phone = phone;
        this.onLoginSuccess = onLoginSuccess;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoginEffect(vm, context, navigator, phone, onLoginSuccess, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            if (phone != null && !phone.isEmpty()) {
                new LambdaDispatcher(1, vm, VerifyViewModel.class, "updatePhone", "updatePhone(Ljava/lang/String;)V", 0, 0, 14).invoke(phone);
            }
            Object collected = vm.eventFlow.collect((FlowCollector) (event, cont) -> {
                if (event == VerifyViewModel.LOGIN_DONE) {
                    ((Function0) onLoginSuccess.getValue()).invoke();
                } else {
                    Toast.makeText(context, (Integer) event, Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }, this);
            if (collected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return collected;
            }
        }
        return Unit.INSTANCE;
    }
}
