package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/** Restart block of LoginScreens.bindErrorEffect: recomposes it with the same arguments. */
public final class ErrorEffectProperties implements Function2 {
    private final Context context;
    private final Flow eventFlow;
    private final LoginScreenState screenState;
    private final Function1 onLoginSuccess;
    private final int changed;

    public ErrorEffectProperties(Context context, Flow eventFlow, LoginScreenState screenState, Function1 onLoginSuccess, int changed, int kind) {
        this.context = context;
        this.eventFlow = eventFlow;
        this.screenState = screenState;
        this.onLoginSuccess = onLoginSuccess;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreens.bindErrorEffect(context, eventFlow, screenState, onLoginSuccess, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
