/*
 * Home screen ViewModel that does all of its setup in the constructor. It rebuilds the Home route
 * from savedStateHandle to decide whether a post-login step is still due. It takes one-time values
 * left in LoginHandoff and StartupLogger, and builds a UserCard from the UserProfileNotifier
 * profile only when an account type was handed off. It then creates the event channel and its
 * state holders, most of them exposed as read-only StateFlows, and exposes navigator.state as
 * sharedFlow. Last, it hands this instance to a traced cold-start loader and to a coroutine
 * launched in viewModelScope.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.app.Application;
import android.content.Context;

import cn.norvavio.ainote.feature.account.profile.UserProfile;
import cn.norvavio.ainote.navigation.Home;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlinx.serialization.KSerializer;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.Channel;

public final class HomeViewModel extends BaseViewModel {

    public final Application application;
    public final SavedStateHandle savedStateHandle;
    public final WpsCookieStore cookieStore;
    public final MultiRoleState navigator;
    public final HomeStartupController startupController;
    public final EventChannelFlow eventChannel;
    public final boolean needsLoginFlow;
    public boolean loginCompleted;
    public final StateFlow loadingFlow;
    public final StateFlow busyFlow;
    public final StateFlow countFlow;

    public final StateFlow avatarUriFlow;
    public final MutableStateFlow avatarUriState;
    public final AvatarLocalStore avatarCache;
    public final SdkConfig sdkConfig;
    public final StateFlow sharedFlow;
    public final MutableStateFlow loadingState;
    public final MutableStateFlow visibleState;
    public final MutableStateFlow busyState;
    public final MutableStateFlow countState;
    public final ProcessRestarter restarter;

    public final AccountKind accountType;
    public final UserCard userCard;
    public final Channel pendingEvents;
    public final UserFetcher userFetcher;
    public StartupRoute cachedUser;

    public HomeViewModel(Application application, SavedStateHandle savedStateHandle, WpsCookieStore cookieStore, MultiRoleState scrollState, HomeStartupController startupController, FileSyncState syncState, MultiRoleState userRepository, AvatarLocalStore avatarCache, SdkConfig sdkConfig, ProcessRestarter restarter) {
        super();
        this.application = application;
        this.savedStateHandle = savedStateHandle;
        this.cookieStore = cookieStore;
        this.navigator = scrollState;
        this.startupController = startupController;
        this.avatarCache = avatarCache;
        this.sdkConfig = sdkConfig;
        this.restarter = restarter;

        java.util.Map emptyContext = kotlin.collections.MapsKt.emptyMap();
        KClass homeClass = Reflection.getOrCreateKotlinClass(Home.class);
        // Maps each Home route argument name to its type, so NavArgumentReader can rebuild Home
        // from savedStateHandle.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        KSerializer serializer = ClassMapper.serializer(homeClass);
        ArrayList arguments = StringUtils2.serializersModule(serializer, emptyContext);
        int size = arguments.size();
        int index = 0;
        while (index < size) {
            Object item = arguments.get(index);
            index++;
            NamedArgument entry = (NamedArgument) item;
            linkedHashMap.put(entry.key, entry.value.type);
        }
        Home home = (Home) serializer.deserialize(new NavArgumentReader(savedStateHandle, linkedHashMap));
        // Worked cases: when Home was not reached from login, loginCompleted is true and
        // needsLoginFlow is false. From login with the saved flag TRUE, the result is the same.
        // From login with the flag false or absent, loginCompleted is false and needsLoginFlow is
        // true.
        this.loginCompleted = !home.getFromLogin() || StringUtils2.areEqual(this.savedStateHandle.getFlag("login_bootstrap_done"), Boolean.TRUE);
        this.needsLoginFlow = home.getFromLogin() && !this.loginCompleted;
        AccountKind pendingType;
        // Reads and clears the handoff under its lock, so this reader alone gets the pending type;
        // a later read sees null unless it is set again.
        synchronized (LoginHandoff.LOCK) {
            pendingType = LoginHandoff.pendingType;
            LoginHandoff.pendingType = null;
        }
        this.accountType = pendingType;
        // userCard is built only when an account type was handed off; otherwise it stays null.
        if (this.accountType != null) {
            Context applicationContext = this.application;
            AvatarLocalStore localStore = this.avatarCache;
            UserProfile userProfile = UserProfileNotifier.get(applicationContext);
            Object avatar;
            // Avatar choice: null for a blank URL; otherwise the cached file for this user and
            // URL, or the URL itself when nothing is cached.
            if (StringUtils.isBlank(userProfile.getAvatarUrl())) {
                avatar = null;
            } else {
                avatar = localStore.getCachedFile(userProfile.getUserId(), userProfile.getAvatarUrl());
                if (avatar == null) {
                    avatar = userProfile.getAvatarUrl();
                }
            }
            int titleRes;
            // Ordinal 0 takes the personal title and ordinal 1 the team title; any other ordinal
            // fails through throwNoWhenBranch.
            int ordinal = this.accountType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    CoroutineErrors.throwNoWhenBranch();
                    throw null;
                }
                titleRes = R.string.user_card_title_team;
            } else {
                titleRes = R.string.user_card_title_personal;
            }
            String string;
            String companyName = userProfile.getCompanyName();
            // A null or blank company name falls back to the default organisation string.
            if (companyName != null) {
                if (StringUtils.isBlank(companyName)) {
                    companyName = null;
                }
                if (companyName != null) {
                    string = companyName;
                } else {
                    string = applicationContext.getString(R.string.user_card_default_org);
                    string.getClass();
                }
            } else {
                string = applicationContext.getString(R.string.user_card_default_org);
                string.getClass();
            }
            userCard = new UserCard(titleRes, userProfile.getNickname(), string, avatar);
        } else {
            userCard = null;
        }
        // The same channel backs both pendingEvents and eventChannel.
        Channel channel = ChannelFactory.create(64, 4, null);
        pendingEvents = channel;
        eventChannel = new EventChannelFlow(channel);
        // Every state here except visibleState also gets a read-only StateFlow view.
        loadingState = CollectionArrays.mutableStateOf(LoadingStateDefaults.initial);
        loadingFlow = FlowKt.asStateFlow(loadingState);
        avatarUriState = CollectionArrays.mutableStateOf(null);
        avatarUriFlow = FlowKt.asStateFlow(avatarUriState);
        visibleState = CollectionArrays.mutableStateOf(Boolean.FALSE);
        busyState = CollectionArrays.mutableStateOf(Boolean.FALSE);
        busyFlow = FlowKt.asStateFlow(busyState);
        countState = CollectionArrays.mutableStateOf(0);
        countFlow = FlowKt.asStateFlow(countState);
        // The cast requires navigator.state to be a StateFlow.
        sharedFlow = (StateFlow) navigator.state;
        userFetcher = new UserFetcher(userRepository, CancelUtil.viewModelScope(this));
        // Takes the startup route left in StartupLogger.sharedSink and clears it under that lock,
        // so only one reader receives it.
        synchronized (StartupLogger.ENUM_PARSER) {
            this.cachedUser = StartupLogger.sharedSink;
            StartupLogger.sharedSink = null;
        }
        // These two calls come last because each receives this and can reach every field set
        // above.
        ColdStartTracer.traceColdStart("cs.home.loadUserCache", new HomeViewModelLoader(this, 0));
        BuildersKt.launch(CancelUtil.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiStateCoroutine(this, null, 10));
    }

    /**
     * One of the home page's steps (MultiStepTask) as a callback of the home WebView: 18 a page finished
     * (busy off), 19 a new page generation once the launch is ready, 20 nothing, 21 the renderer lost (busy off,
     * the start-up's failure).
     */
    public final MultiStepTask step(String name, int index) {
        return new MultiStepTask(0, this, HomeViewModel.class, name, name + "()V", 0, 0, index);
    }
}
