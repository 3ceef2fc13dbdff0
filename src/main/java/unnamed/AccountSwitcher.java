package unnamed;

import android.content.Context;

import cn.norvavio.ainote.feature.account.profile.UserProfile;
import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.bean.LoginApiResult;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Switches the signed-in account from the settings' account list: the profiles, the loading HUD,
 * the network state and the scope the switch runs in.
 */
public final class AccountSwitcher {
    public final Context context;
    public final AccountProfileStore accountStore;
    public final DymicDataUpdater updater;
    public final SdkConfig network;
    public final CoroutineScope scope;
    public final WpsCookieStore cookieStore;
    public final LoginSdkInitializer loginManager;
    public final LoginIntentFactory intentFactory;
    public final UserRepository userRepository;

    public AccountSwitcher(Context context, AccountProfileStore accountStore, DymicDataUpdater updater, WpsCookieStore cookieStore, LoginDataCleaner dataCleaner,
            LoginSdkInitializer loginManager, SdkConfig network, MultiRoleHelper roleManager, LoginIntentFactory intentFactory, CoroutineScope scope) {
        this.context = context;
        this.accountStore = accountStore;
        this.updater = updater;
        this.cookieStore = cookieStore;
        this.loginManager = loginManager;
        this.network = network;
        this.intentFactory = intentFactory;
        this.scope = scope;
        this.userRepository = new UserRepository(accountStore);
    }

    /** Reloads the current user's profile on the IO dispatcher (skipped when logged out). */
    public final void refreshUserInfo() {
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MultiStateCoroutine(this, null, 14));
    }

    /** The id of the account the settings show as current. */
    public final String currentUserId() {
        return accountStore.getCurrentProfile().getValue().getUserId();
    }

    /**
     * Logs userId out and makes the next listed account current. Nothing is logged out when the
     * SDK's current account is another one, or when no other account is listed.
     */
    public final AccountSwitchResult logoutCurrentAccount(String userId) {
        String sdkUserId = LoginSdkInitializer.getUserId2();
        if (!sdkUserId.isEmpty() && !sdkUserId.equals(userId)) {
            return new NoNextAccount(sdkUserId);
        }
        String nextUserId = null;
        for (UserProfile profile : accountStore.getProfilesFlow().getValue()) {
            if (!profile.getUserId().equals(userId)) {
                nextUserId = profile.getUserId();
                break;
            }
        }
        if (nextUserId == null) {
            return NoMoreAccounts.INSTANCE;
        }
        try {
            LoginApiResult result = LoginSignSdkApi.Companion.logoutCurrentAndChange(nextUserId);
            if (!"ok".equals(result.getResult())) {
                return new LogoutFailed(new IllegalStateException(result.getMsg()));
            }
        } catch (Exception e) {
            return new LogoutFailed(e);
        }
        return new SwitchedAccountState(nextUserId, null);
    }
}
