package unnamed;

import cn.norvavio.ainote.feature.account.profile.UserProfile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Runs after the login SDK switched to userId: makes it the current account (profile, when known,
 * stands in until the list has it), ends the loading HUD and tells the switch's page it is done.
 */
public final class SwitchAccountBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final String userId;
    public final AccountSwitcher switcher;
    public final UserProfile profile;
    public final int kind;

    public SwitchAccountBlock(String userId, AccountSwitcher switcher, UserProfile profile, Continuation continuation, int kind) {
        this.userId = userId;
        this.switcher = switcher;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        Logger3.info("SettingsAccountSwitch", "[onAccountSwitched] target=" + StringUtils.prefix(6, userId));
        switcher.accountStore.updateCurrentUser(userId, profile);
        switcher.updater.clearHudFlag();
        // The page that started the switch takes it on to Home, as a logout's hand-over to the next account.
        ((MutableSharedFlow) switcher.updater.progressHolder).tryEmit(SwitchedDone.INSTANCE);
        return Unit.INSTANCE;
    }
}
