package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/** A finished login (kind 0 from the view model, kind 1 from the coordinator): leaves the screen once. */
public final class LoginSuccessLambda implements Function1 {
    private final MutableState pending;
    private final State onDone;
    private final int kind;

    public LoginSuccessLambda(CoroutineScope scope, NativeLoginSdkCoordinator coordinator, RequestState launcher, MutableState pending,
            State onDone, int kind) {
        this.pending = pending;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (!(Boolean) pending.getValue()) {
            Logger3.info("NativeLoginScreen", "login done (" + kind + ") " + result);
            pending.setValue(Boolean.TRUE);
            ((Function0) onDone.getValue()).invoke();
        }
        return Unit.INSTANCE;
    }
}
