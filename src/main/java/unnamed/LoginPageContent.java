package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The login page's content: title and subtitle, the carrier's one-tap line where a SIM is found,
 * the log-in button (phone sign-in) and the flow's status text. The other sign-ins (the chat app,
 * the account page) have no labels among the app's strings and are reached through the coordinator.
 */
public final class LoginPageContent implements Function2 {
    private final StateHolder2 s;
    private final Function0 onPrimaryAction;
    private final Function0 onPrimaryBack;
    private final Function0 onAccountPicked;
    private final Function0 backAction;
    private final FlowState state;
    private final CarrierInfo carrierInfo;
    private final Function0 onEmailLogin;
    private final Function0 onAutoLogin;
    private final Function0 onHelp;
    private final Function0 onDebugSkip;
    private final Function0 onOtherOnline;

    public LoginPageContent(StateHolder2 s, Function0 onPrimaryAction, Function0 onPrimaryBack, Function0 onAccountPicked,
            Function0 backAction, FlowState state, CarrierInfo carrierInfo, Function0 onEmailLogin, Function0 onAutoLogin,
            Function0 onHelp, Function0 onDebugSkip, Function0 onOtherOnline) {
        this.s = s;
        this.onPrimaryAction = onPrimaryAction;
        this.onPrimaryBack = onPrimaryBack;
        this.onAccountPicked = onAccountPicked;
        this.backAction = backAction;
        this.state = state;
        this.carrierInfo = carrierInfo;
        this.onEmailLogin = onEmailLogin;
        this.onAutoLogin = onAutoLogin;
        this.onHelp = onHelp;
        this.onDebugSkip = onDebugSkip;
        this.onOtherOnline = onOtherOnline;
    }

    @Override
    public Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        if (!composer.shouldExecute(((Integer) flags & 3) != 2, (Integer) flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        text(StringResources.get(2131755782, composer), null, composer);
        text(StringResources.get(2131755781, composer), null, composer);
        if (carrierInfo.simAvailable && !carrierInfo.carrierName.isEmpty()) {
            text(carrierInfo.carrierName, null, composer);
        }
        // Busy while the flow waits on the sign-in: the button does nothing then.
        boolean busy = state.authStep != AuthStep.IDLE || state.agreed;
        text(StringResources.get(2131755780, composer), busy ? null : onPrimaryAction, composer);
        if (state.text != null) {
            text(state.text, null, composer);
        }
        return Unit.INSTANCE;
    }

    private static void text(String text, Function0 onClick, Composer composer) {
        Modifier2 modifier = onClick == null ? RootModifier.INSTANCE : androidx.compose.foundation.a.d(RootModifier.INSTANCE, true, null, onClick, 3);
        BasicTextRenderer.drawText(text, modifier, null, 1, true, Integer.MAX_VALUE, 1, composer, 0, 0);
    }
}
