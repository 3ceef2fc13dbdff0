/*
 * Builds the state holder behind an AI settings screen. The constructor creates one
 * AccountProfileStore and one DymicDataUpdater and hands them to an AccountSwitcher and a
 * LogoutCoordinator. It republishes their flows, the CacheController's flows and the offline tab
 * list as public fields for the UI to collect. It then seeds the shared store with the current
 * profile and a JSON-cached profile list from SharedPreferences, and launches startup coroutines.
 * Order matters: the seeding runs before those coroutines start, and appTitle is assigned before
 * tabsFlow is built because the default tab reads it.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.app.Application;

import cn.norvavio.ainote.core.offline.OfflineResourceManager;
import cn.norvavio.ainote.core.offline.SubprojectTab;
import cn.norvavio.ainote.feature.account.profile.UserProfile;

import java.util.Collection;
import java.util.List;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.Dispatchers;

public final class AiSettingViewModel extends BaseViewModel {

    public final AccountSwitcher userInfoController;

    public final CacheController cacheController;

    public final LogoutCoordinator profileController;

    public final StartupLogger viewModelScopeOwner;

    public final StateFlow avatarFlow;
    public final StateFlow nameFlow;
    public final StateFlow tabsFlow;
    public final StateFlow emptyFlow;
    public final StateFlow accountFlow;
    public final StateFlow syncFlow;
    public final ContentLoader contentLoader;
    public final MutableStateFlow initialState;
    public final StateFlow stateFlow;
    public final StateFlow currentUserFlow;
    public final StateFlow userFlow;
    public final SharedFlow tabStateFlow;
    public final String appTitle;
    public final SharedFlow loginStateFlow;
    public final AttachmentStore avatarModelResolver;

    public AiSettingViewModel(Application application,
            WpsCookieStore cookieStore,
            LoginDataCleaner loginLocalDataCleaner,
            LoginCookieSync cookieSyncManager,
            LoginSdkInitializer loginManager,
            SdkConfig sdkConfig,
            MultiRoleState accountDataService,
            AvatarLocalStore pictureCacheCleaner,
            AuthLocalCleaner accountManager,
            SessionStore userProfileRepository,
            MultiRoleHelper versionRoleManager,
            LoginIntentFactory otherAppRouter,
            StartupLogger viewModelScopeOwner,
            CacheCleaner cacheManager,
            OfflineResourceManager multiWindowManager) {
        super();
        // Each getClass() call is a null check, so a null argument fails here with
        // NullPointerException before any helper is built. viewModelScopeOwner,
        // accountDataService, userProfileRepository and versionRoleManager are not checked this
        // way.
        cookieStore.getClass();
        loginLocalDataCleaner.getClass();
        cookieSyncManager.getClass();
        loginManager.getClass();
        sdkConfig.getClass();
        pictureCacheCleaner.getClass();
        accountManager.getClass();
        otherAppRouter.getClass();
        cacheManager.getClass();
        multiWindowManager.getClass();
        this.viewModelScopeOwner = viewModelScopeOwner;
        // This single store is shared by the switcher, the logout coordinator, the avatar resolver
        // and the profile seeding below, so all of them read and write the same current profile
        // and profile list.
        AccountProfileStore accountProfileStore = new AccountProfileStore(application, cookieSyncManager, pictureCacheCleaner);
        // The updater is the source of avatarFlow, nameFlow and loginStateFlow below, and the
        // switcher receives the same instance.
        DymicDataUpdater userDynamicDataManager = new DymicDataUpdater(3);
        this.userInfoController = new AccountSwitcher(application, accountProfileStore, userDynamicDataManager, cookieStore, loginLocalDataCleaner, loginManager, sdkConfig, versionRoleManager, otherAppRouter, CancelUtil.viewModelScope(this));
        this.profileController = new LogoutCoordinator(application, accountProfileStore, new LogoutCallback(), this.userInfoController, sdkConfig, accountManager, new TaskDispatcher(0), this.userInfoController, CancelUtil.viewModelScope(this));
        this.cacheController = new CacheController(application, accountDataService, CancelUtil.viewModelScope(this));
        this.currentUserFlow = accountProfileStore.getCurrentProfileFlow();
        this.userFlow = accountProfileStore.getProfilesFlow();
        this.avatarFlow = (StateFlow) userDynamicDataManager.stateFlow;
        this.nameFlow = (StateFlow) userDynamicDataManager.hudFlow;
        this.loginStateFlow = (SharedFlow) userDynamicDataManager.progressFlow;
        this.accountFlow = this.cacheController.accountFlow;
        this.syncFlow = this.cacheController.syncFlow;
        this.tabStateFlow = this.cacheController.tabStateFlow;
        this.emptyFlow = ThemeManager.themeModeFlow;
        // initialState is the writable side and stateFlow is its read-only view of the same flow.
        // Both start at a ViewState whose two fields are null.
        MutableStateFlow mutableLiveState = CollectionArrays.stateOf(new ViewState(null, null));
        this.initialState = mutableLiveState;
        this.stateFlow = FlowKt.asStateFlow(mutableLiveState);
        // Refers to resolveAvatarModel(String, String) on the shared store, bound to that
        // instance.
        this.avatarModelResolver = new AttachmentStore(2, accountProfileStore, AccountProfileStore.class, "resolveAvatarModel", "resolveAvatarModel(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/Object;", 0, 0, 6);
        String string = application.getString(R.string.app_tab_title);
        // Null check on the resource string before it becomes appTitle, which tabsOrDefault reads.
        string.getClass();
        this.appTitle = string;
        SubprojectTabManager subprojectTabManager = multiWindowManager.tabsState;
        StateFlow mainWindowTabsFlow = subprojectTabManager.tertiary;
        ScopedSuspendAction tabsFlowWrapper = new ScopedSuspendAction(mainWindowTabsFlow, this);
        CoroutineScope viewModelScope = CancelUtil.viewModelScope(this);
        // A synchronous snapshot of the current tabs. It is used only to compute the start value,
        // so tabsFlow has a value before the eager collection emits.
        Collection mainWindowTabs = (Collection) subprojectTabManager.tertiary.getValue();
        // With no tabs yet, the default tab becomes the start value, so appTitle must be set before
        // this point.
        this.tabsFlow = Notifier.stateIn(tabsFlowWrapper, viewModelScope, kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), tabsOrDefault(mainWindowTabs));
        this.contentLoader = new ContentLoader(CancelUtil.viewModelScope(this), cacheManager);
        // The current profile is set first, from UserProfileNotifier, and the cached list follows.
        accountProfileStore.getCurrentProfile().setValue(UserProfileNotifier.get(application));
        // The list is cached as JSON under the key "all_users" in the preferences file
        // "user_profile_cache", opened in private mode 0.
        String string2 = application.getSharedPreferences("user_profile_cache", 0).getString("all_users", null);
        List<UserProfile> arrayList = EmptyLists.EMPTY;
        // A missing key or any Exception while decoding leaves the list empty. The exception is
        // dropped, so a bad cache cannot abort construction.
        if (string2 != null) {
            try {
                Json codec = UserProfileNotifier.json;
                codec.getClass();
                arrayList = (List) codec.decodeFromString(BuiltinSerializersKt.ListSerializer(UserProfile.Companion.serializer()), string2);
            } catch (Exception e) {
            }
        }
        accountProfileStore.getProfiles().setValue(arrayList);
        // This task runs on the IO dispatcher, while the other three start in their scopes with no
        // added context.
        BuildersKt.launch(CancelUtil.viewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendTask2(loginManager, application, null, 11));
        AccountSwitcher userInfoService = this.userInfoController;
        BuildersKt.launch(userInfoService.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiSuspendLambda(userInfoService, null, 16));
        CacheController cacheService = this.cacheController;
        BuildersKt.launch(cacheService.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheControllerTask(cacheService, null, 1));
        BuildersKt.launch(CancelUtil.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiStateCoroutine(this, null, 15));
    }

    /** The tabs as given, or while there are none a single "mobileAiSetting" tab titled with appTitle. */
    public final Collection tabsOrDefault(Collection tabs) {
        // An empty input yields a new one-element list, and a non-empty one is returned as the
        // same instance. tabs must not be null, because isEmpty is called on it directly.
        return tabs.isEmpty() ? Lists.listOf(new SubprojectTab("mobileAiSetting", this.appTitle, false)) : tabs;
    }
}
