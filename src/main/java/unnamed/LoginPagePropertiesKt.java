package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of LoginScreens.LoginPage: recomposes it with the same arguments. */
public final class LoginPagePropertiesKt implements Function2 {
    private final boolean pickerVisible;
    private final LoginScreenState screenState;
    private final FlowState state;
    private final CarrierInfo carrierInfo;
    private final Function0 onPrimaryAction;
    private final Function0 onPrimaryBack;
    private final Function0 onAccountPicked;
    private final Function0 onEmailLogin;
    private final Function0 onAutoLogin;
    private final Function0 onOtherOnline;
    private final Function0 onDebugSkip;
    private final Function0 onHelp;
    private final Modifier modifier;
    private final int changed;
    private final int changed2;

    public LoginPagePropertiesKt(boolean pickerVisible, LoginScreenState screenState, FlowState state, CarrierInfo carrierInfo, Function0 onPrimaryAction, Function0 onPrimaryBack, Function0 onAccountPicked, Function0 onEmailLogin, Function0 onAutoLogin, Function0 onOtherOnline, Function0 onDebugSkip, Function0 onHelp, Modifier modifier, int changed, int changed2) {
        this.pickerVisible = pickerVisible;
        this.screenState = screenState;
        this.state = state;
        this.carrierInfo = carrierInfo;
        this.onPrimaryAction = onPrimaryAction;
        this.onPrimaryBack = onPrimaryBack;
        this.onAccountPicked = onAccountPicked;
        this.onEmailLogin = onEmailLogin;
        this.onAutoLogin = onAutoLogin;
        this.onOtherOnline = onOtherOnline;
        this.onDebugSkip = onDebugSkip;
        this.onHelp = onHelp;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LoginScreens.LoginPage(pickerVisible, screenState, state, carrierInfo, onPrimaryAction, onPrimaryBack, onAccountPicked, onEmailLogin, onAutoLogin, onOtherOnline, onDebugSkip, onHelp, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed2));
        return Unit.INSTANCE;
    }
}
