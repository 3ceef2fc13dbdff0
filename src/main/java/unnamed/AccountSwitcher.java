package unnamed;

import android.content.Context;

import cn.norvavio.ainote.feature.account.profile.UserProfile;
import cn.norvavio.moffice.main.api.LoginSdkApi;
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
    public final AccountProfileCoordinator userRepository;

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
        this.userRepository = new AccountProfileCoordinator(context, cookieStore, new AccountProfilesResolver(cookieStore, new UserRepository(cookieStore),
                new AccountSecurityClient(LoginSdkApi.provideSecurityApi()), new ProfileDefaultsProvider()), accountStore.getAvatarPrefetcher());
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
     * Logs userId out; the login SDK then makes another of its accounts current, and that one is the
     * next account. Nothing is logged out when the SDK's current account is another one, or when no
     * other account is listed.
     */
    public final AccountSwitchResult logoutCurrentAccount(String userId) {
        String sdkUserId = LoginSdkInitializer.getUserId2();
        if (!sdkUserId.isEmpty() && !sdkUserId.equals(userId)) {
            return new NoNextAccount(sdkUserId);
        }
        boolean otherListed = false;
        for (UserProfile profile : accountStore.getProfilesFlow().getValue()) {
            otherListed |= !profile.getUserId().equals(userId);
        }
        if (!otherListed) {
            return NoMoreAccounts.INSTANCE;
        }
        try {
            // The login core logs out the account it is given, the current one here.
            LoginApiResult result = LoginSignSdkApi.Companion.logoutCurrentAndChange(userId);
            if (!result.isSuccess()) {
                return new LogoutFailed(new IllegalStateException(result.getMsg()));
            }
        } catch (Exception e) {
            return new LogoutFailed(e);
        }
        // The next account is the one whose cookies the change has just stored (the cookie store, before it returned);
        // the login core's own session is meanwhile cleared and read again on the main thread (its change-account
        // broadcast), where it can read as no user at all.
        return new SwitchedAccountState(cookieStore.toSessionInfo().userId, null);
    }
}
