package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/** Restart block of LoginScreens.LoginFlow: recomposes it with the same arguments. */
public final class LoginFlowProperties implements Function2 {
    private final boolean z;
    private final Context context;
    private final Flow processor;
    private final NativeLoginSdkCoordinator session;
    private final StateHolder2 s;
    private final FlowState state;
    private final Function0 onPrimaryAction;
    private final Function0 onPrimaryBack;
    private final Function0 onAccountPicked;
    private final Function0 onEmailLogin;
    private final Function0 onAutoLogin;
    private final int changed;
    private final int changed2;

    public LoginFlowProperties(boolean z, Context context, Flow processor, NativeLoginSdkCoordinator session, StateHolder2 s, FlowState state, Function0 onPrimaryAction, Function0 onPrimaryBack, Function0 onAccountPicked, Function0 onEmailLogin, Function0 onAutoLogin, int changed, int changed2) {
        this.z = z;
        this.context = context;
        this.processor = processor;
        this.session = session;
        this.s = s;
        this.state = state;
        this.onPrimaryAction = onPrimaryAction;
        this.onPrimaryBack = onPrimaryBack;
        this.onAccountPicked = onAccountPicked;
        this.onEmailLogin = onEmailLogin;
        this.onAutoLogin = onAutoLogin;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreens.LoginFlow(z, context, processor, session, s, state, onPrimaryAction, onPrimaryBack, onAccountPicked, onEmailLogin, onAutoLogin, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed2));
        return Unit.INSTANCE;
    }
}
