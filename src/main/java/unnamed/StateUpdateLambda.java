package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The login flow's effects. Kind 2: the one-tap page asked for the phone sign-in, so it starts and
 * the request is cleared. Kind 3: a status text is shown and cleared. Kind 8: the view model's events:
 * the accounts behind a verified phone (AuthedUsersEvent) open the account list, any other goes to the
 * success callback.
 */
public final class StateUpdateLambda implements Function2 {
    private final Object first;
    private final LoginScreenState screenState;
    private final Object third;
    private final State fourth;
    private final int kind;

    public StateUpdateLambda(Object first, LoginScreenState screenState, Object third, State fourth, Continuation continuation, int kind) {
        this.first = first;
        this.screenState = screenState;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 2:
                if (((FlowState) first).accountFlags.showAuthPage) {
                    ((Function0) ((State) third).getValue()).invoke();
                    ((Function0) fourth.getValue()).invoke();
                }
                return Unit.INSTANCE;
            case 3:
                FlowState state = (FlowState) first;
                if (state.text != null) {
                    Toast.makeText((Context) third, state.text, Toast.LENGTH_SHORT).show();
                    ((Function0) fourth.getValue()).invoke();
                }
                return Unit.INSTANCE;
            default:
                return ((Flow) first).collect((FlowCollector) (event, next) -> {
                    if (event instanceof AuthedUsersEvent) {
                        AuthedUsersEvent authed = (AuthedUsersEvent) event;
                        screenState.accountListState.setValue(new AccountListState(authed.getUsers(), authed.getIndex(), authed.getText()));
                    } else {
                        ((Function1) fourth.getValue()).invoke(event);
                    }
                    return Unit.INSTANCE;
                }, (Continuation) continuation);
        }
    }
}
