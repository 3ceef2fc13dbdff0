package unnamed;

import android.app.Application;
import android.provider.Settings;

import cn.norvavio.ainote.AINoteBase;
import cn.norvavio.ainote.core.offline.OfflineFiles;
import cn.norvavio.ainote.core.offline.OfflineResourceManager;
import cn.norvavio.ainote.feature.cloudspace.CloudSpaceApiService;
import cn.norvavio.ainote.feature.update.AppUpdateChecker;

import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

/**
 * The application's object graph (the generated singleton component), built once per process by
 * BaseApplication from the application context. Each app-wide object is created on its first
 * get and kept; each view model is created anew on every request, from the creation extras of its
 * owner (which carry its saved state).
 */
public final class AppComponentImpl extends AINoteBase implements Component, SettingsEntryPoint, AppComponent {
    public Application application;

    /** The app's HTTP client: requests to the app's own hosts carry the login's headers. */
    public final Supplier okHttpClientProvider = single(() -> new OkHttpClient.Builder().addInterceptor(new PopTokenInterceptor()).build());
    public final Supplier jsonCodecProvider = single(() -> OfflineFiles.json);
    public final Supplier sdkConfigProvider = single(() -> new SdkConfig(this.application));
    public final Supplier wpsCookieStoreProvider = single(() -> new WpsCookieStore(
            Settings.Secure.getString(this.application.getContentResolver(), "android_id"), new SessionConfig()));
    public final Supplier loginSdkInitializerProvider = single(() -> new LoginSdkInitializer((SdkConfig) sdkConfigProvider.get()));
    public final Supplier sessionTrackerProvider = single(() -> new SessionTracker());
    public final Supplier avatarLocalStoreProvider = single(() -> new AvatarLocalStore(this.application, (OkHttpClient) okHttpClientProvider.get()));
    public final Supplier authLocalCleanerProvider = single(() -> new AuthLocalCleaner(this.application, (AvatarLocalStore) avatarLocalStoreProvider.get()));
    public final Supplier cacheCleanerProvider = single(() -> new CacheCleaner(this.application));
    public final Supplier offlineResourceManagerProvider = single(() -> new OfflineResourceManager(this.application));
    public final Supplier appUpdateCheckerProvider = single(() -> new AppUpdateChecker((OkHttpClient) okHttpClientProvider.get(), (Json) jsonCodecProvider.get()));
    public final Supplier updateRepositoryProvider = single(() -> new UpdateRepository(this.application, (AppUpdateChecker) appUpdateCheckerProvider.get(), (Json) jsonCodecProvider.get()));
    public final Supplier apkDownloadInstallerProvider = single(() -> new ApkDownloadInstaller(this.application, (OkHttpClient) okHttpClientProvider.get(), new ApkInstaller(this.application)));
    public final Supplier cloudSpaceCheckerProvider = single(() -> new CloudSpaceChecker(
            new CloudSpaceApiService((OkHttpClient) okHttpClientProvider.get(), (WpsCookieStore) wpsCookieStoreProvider.get(), (Json) jsonCodecProvider.get()),
            (SdkConfig) sdkConfigProvider.get(), (WpsCookieStore) wpsCookieStoreProvider.get()));
    public final Supplier changelogRepositoryProvider = single(() -> new ChangelogRepository(
            new ApiContext((OkHttpClient) okHttpClientProvider.get(), (Json) jsonCodecProvider.get()),
            (Json) jsonCodecProvider.get(), new java.io.File(this.application.getFilesDir(), "changelog.json")));
    public final Supplier loginCookieSyncProvider = single(() -> new LoginCookieSync((WpsCookieStore) wpsCookieStoreProvider.get(), new LoginSessionSource()));
    public final Supplier accountServiceProvider = single(() -> new AccountService());
    public final Supplier networkServiceProvider = single(() -> new NetworkService());

    /** The view models by class, each provider creating a new one from the owner's creation extras. */
    public final Map viewModelProviders = new HashMap();

    public AppComponentImpl(AppContextHolder contextModule) {
        this.application = (Application) contextModule.context;
        viewModelProviders.put(HomeViewModel.class, (Function1<CreationExtras, Object>) extras -> new HomeViewModel(application,
                new SavedStateHandle(extras), (WpsCookieStore) wpsCookieStoreProvider.get(), userInfoState(),
                new HomeStartupController(application), new FileSyncState(), new MultiRoleState(),
                (AvatarLocalStore) avatarLocalStoreProvider.get(), (SdkConfig) sdkConfigProvider.get(), new ProcessRestarter(application)));
        viewModelProviders.put(AiSettingViewModel.class, (Function1<CreationExtras, Object>) extras -> new AiSettingViewModel(application,
                (WpsCookieStore) wpsCookieStoreProvider.get(), new LoginDataCleaner(), (LoginCookieSync) loginCookieSyncProvider.get(),
                (LoginSdkInitializer) loginSdkInitializerProvider.get(), (SdkConfig) sdkConfigProvider.get(), updateManager(),
                (AvatarLocalStore) avatarLocalStoreProvider.get(), (AuthLocalCleaner) authLocalCleanerProvider.get(),
                new SessionStore((LoginSdkInitializer) loginSdkInitializerProvider.get(), (AuthLocalCleaner) authLocalCleanerProvider.get(), new MultiRoleHelper(0)),
                new MultiRoleHelper(0), LoginIntentFactory.INSTANCE, new StartupLogger(0), (CacheCleaner) cacheCleanerProvider.get(),
                (OfflineResourceManager) offlineResourceManagerProvider.get()));
        viewModelProviders.put(NativeLoginViewModel.class, (Function1<CreationExtras, Object>) extras -> new NativeLoginViewModel(new ApiClientProvider(),
                (LoginSdkInitializer) loginSdkInitializerProvider.get(), (SdkConfig) sdkConfigProvider.get()));
        viewModelProviders.put(VerifyViewModel.class, (Function1<CreationExtras, Object>) extras -> new VerifyViewModel(new RegisterBindPhoneApi(), (SdkConfig) sdkConfigProvider.get()));
        viewModelProviders.put(UpdatePromptViewModel.class, (Function1<CreationExtras, Object>) extras -> new UpdatePromptViewModel((UpdateRepository) updateRepositoryProvider.get()));
        viewModelProviders.put(SettingsUpdateViewModel.class, (Function1<CreationExtras, Object>) extras -> new SettingsUpdateViewModel((UpdateRepository) updateRepositoryProvider.get()));
    }

    /** The update manager the settings screen reads its badge from: it works on the app's update repository. */
    private MultiRoleState updateManager() {
        MultiRoleState manager = new MultiRoleState();
        manager.view = updateRepositoryProvider.get();
        return manager;
    }

    /** The home view model's user info (MultiRoleState.updateUserInfo sets it, the view model reads it as sharedFlow). */
    private static MultiRoleState userInfoState() {
        MultiRoleState userInfo = new MultiRoleState();
        MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
        userInfo.userState = state;
        userInfo.state = FlowKt.asStateFlow(state);
        return userInfo;
    }

    /** The entry point that builds a retained (per activity, across configuration changes) component. */
    @Override
    public final Object get() {
        return new RetainedComponentImpl(this);
    }

    /** A provider that creates its object on the first get and returns that one afterwards. */
    public static Supplier single(Supplier factory) {
        return new Supplier() {
            private volatile Object instance;

            @Override
            public Object get() {
                if (instance == null) {
                    synchronized (this) {
                        if (instance == null) {
                            instance = factory.get();
                        }
                    }
                }
                return instance;
            }
        };
    }
}
