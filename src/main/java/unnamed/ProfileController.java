package unnamed;

import android.app.Application;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** The profile part of the settings screen: the stores, the login state and the refresh of the user info it shares with the account switcher. */
public final class ProfileController {
    public final Application application;
    public final AccountProfileStore profileStore;
    public final DymicDataUpdater updater;
    public final LoginSdkInitializer loginManager;
    public final SdkConfig network;
    public final AuthLocalCleaner localCleaner;
    public final SessionStore sessionStore;
    public final Function0 refreshUserInfo;
    public final CoroutineScope scope;

    public ProfileController(Application application, AccountProfileStore profileStore, DymicDataUpdater updater, LoginSdkInitializer loginManager, SdkConfig network,
            AuthLocalCleaner localCleaner, SessionStore sessionStore, Function0 refreshUserInfo, CoroutineScope scope) {
        this.application = application;
        this.profileStore = profileStore;
        this.updater = updater;
        this.loginManager = loginManager;
        this.network = network;
        this.localCleaner = localCleaner;
        this.sessionStore = sessionStore;
        this.refreshUserInfo = refreshUserInfo;
        this.scope = scope;
    }
}
