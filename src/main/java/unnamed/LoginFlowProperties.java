package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls LoginFlow again with exactly the arguments captured here, so the call can be repeated on
 * its own.
 */
public final class LoginFlowProperties implements Function2 {
    public final boolean enabled;
    public final Context context;
    public final Flow eventFlow;
    public final NativeLoginSdkCoordinator coordinator;
    public final LoginScreenState screenState;
    public final FlowState state;
    public final Function0 onPrimaryAction;
    public final Function0 onPrimaryBack;
    public final Function0 onAccountPicked;
    public final Function0 onEmailLogin;
    public final Function0 onAutoLogin;
    public final int flags;
    public final int mode;
    public LoginFlowProperties(boolean enabled, Context context, Flow eventFlow, NativeLoginSdkCoordinator coordinator, LoginScreenState screenState, FlowState state, Function0 onPrimaryAction, Function0 onPrimaryBack, Function0 onAccountPicked, Function0 onEmailLogin, Function0 onAutoLogin, int flags, int mode) {
        this.enabled = enabled;
        this.context = context;
        this.eventFlow = eventFlow;
        this.coordinator = coordinator;
        this.screenState = screenState;
        this.state = state;
        this.onPrimaryAction = onPrimaryAction;
        this.onPrimaryBack = onPrimaryBack;
        this.onAccountPicked = onAccountPicked;
        this.onEmailLogin = onEmailLogin;
        this.onAutoLogin = onAutoLogin;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on flags before updateChangedFlags, as Compose restart calls do to force
        // recomposition. mode goes through updateChangedFlags unchanged.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.mode);
        LoginScreens.LoginFlow(this.enabled, this.context, this.eventFlow, this.coordinator, this.screenState, this.state, this.onPrimaryAction, this.onPrimaryBack, this.onAccountPicked, this.onEmailLogin, this.onAutoLogin, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
