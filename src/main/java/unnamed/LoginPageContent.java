package unnamed;

import cn.norvavio.ainote.R;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The login page's content, drawn with the phone login screen's pieces: title and subtitle, the
 * carrier's name where a SIM is found, the log-in button (the carrier's one-tap login or the phone
 * sign-in page), the chat-app sign-in and the flow's status text.
 */
public final class LoginPageContent implements Function2 {
    private final LoginScreenState screenState;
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

    public LoginPageContent(LoginScreenState screenState, Function0 onPrimaryAction, Function0 onPrimaryBack, Function0 onAccountPicked,
            Function0 backAction, FlowState state, CarrierInfo carrierInfo, Function0 onEmailLogin, Function0 onAutoLogin,
            Function0 onHelp, Function0 onDebugSkip, Function0 onOtherOnline) {
        this.screenState = screenState;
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
        RootModifier root = RootModifier.INSTANCE;
        TextKt.Text(StringResources.get(R.string.login_phone_title, composer), root, SharedHelpers.primaryTextColor(composer),
                TextUnits.sp(17), FontWeightValue.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
        TextKt.Text(StringResources.get(R.string.login_subtitle, composer), root, Closeables.textColor(composer), TextUnits.sp(14),
                null, null, 0L, new TextAlignValue(3), TextUnits.sp(20), 0, false, 0, 0, null, composer, 24624, 48, 259048);
        if (carrierInfo.simAvailable && !carrierInfo.carrierName.isEmpty()) {
            TextKt.Text(carrierInfo.carrierName, root, SharedHelpers.secondaryTextColor(composer), TextUnits.sp(12),
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
        }
        // Busy while the flow waits on the sign-in: the buttons do nothing then.
        boolean busy = state.authStep != AuthStep.IDLE || state.agreed;
        CollectionArrays.loadingButton(StringResources.get(R.string.login_button, composer), busy, true, onPrimaryAction, null, composer, 0, 16);
        TextKt.Text(StringResources.get(cn.norvavio.ainote.R.string.login_chat_app, composer),
                busy ? root : androidx.compose.foundation.FoundationModifiers.clickableDefault(root, false, null, onOtherOnline, 15), AccentColors.active(composer),
                TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
        if (state.text != null) {
            TextKt.Text(state.text, root, SharedHelpers.secondaryTextColor(composer), TextUnits.sp(12),
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
        }
        return Unit.INSTANCE;
    }
}
