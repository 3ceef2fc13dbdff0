package cn.norvavio.moffice.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.viewmodel.CreationExtras;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.feature.account.profile.UserProfile;
import cn.norvavio.ainote.navigation.CloudSpaceFull;
import cn.norvavio.ainote.navigation.Login;
import cn.norvavio.ainote.navigation.Profile;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.ainote.wxapi.WXEntryActivity;
import cn.norvavio.ainote.wxapi.WechatEntryEventBus;
import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.api.change.ChangeAccountLoginCore;
import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.model.account.DeviceInfo;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.AccountService;
import stubserver.LoginService;
import stubserver.NotesService;
import stubserver.StubServer;
import unnamed.AiSettingViewModel;
import unnamed.AppComponentImpl;
import unnamed.CloudSpaceCheckTest;
import unnamed.DispatchHolder;
import unnamed.EntryPointResolver;
import unnamed.LambdaDispatcher;
import unnamed.LaunchChangeAccount;
import unnamed.LoginIntentFactory;
import unnamed.LoginSdkInitializer;
import unnamed.SettingsEntryPoint;
import unnamed.UiNode;
import unnamed.UserProfileNotifier;

/** The account jobs of the started app (settings view model from the app's object graph) against the stub login server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsAppTest {
    private AINoteApplication app;

    @Before
    public void setUp() {
        app = (AINoteApplication) RuntimeEnvironment.getApplication();
        // the SDK init of the app's start (StartupTask), else the settings view model runs it alongside its first refresh
        ((LoginSdkInitializer) ((AppComponentImpl) EntryPointResolver.resolve(SettingsEntryPoint.class, app)).loginSdkInitializerProvider.get()).initSdk(app);
        LoginKit.start(app);
        // the device is online (the switch and the logout check it first)
        CloudSpaceCheckTest.online(app);
        LoginStatusApi.getInstance().logoutStatus();
    }

    private AiSettingViewModel settings() {
        AppComponentImpl graph = (AppComponentImpl) EntryPointResolver.resolve(SettingsEntryPoint.class, app);
        Function1 provider = (Function1) graph.viewModelProviders.get(AiSettingViewModel.class);
        return (AiSettingViewModel) provider.invoke(CreationExtras.Empty.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    private static List<UserProfile> profiles(AiSettingViewModel vm) {
        return (List<UserProfile>) vm.userFlow.getValue();
    }

    private static AiSettingViewModel refreshed(AiSettingViewModel vm, int accounts) {
        // the view model refreshes the accounts when it starts (a second refresh could land after a logout)
        LoginKit.await(() -> profiles(vm).size() == accounts);
        return vm;
    }

    /** The app started for a signed-in user, on the given route. */
    private AppActivity open(Object route) {
        AppRig.consent(app);
        AppActivity activity = AppRig.build(AppRig.launcher());
        activity.navController.navigate(route);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static UiNode screen(AppActivity activity) {
        ShadowLooper.idleMainLooper();
        return AppRig.root(activity);
    }

    /** The cloud-space-full page's "Log out" signs the account out and shows Login in the page's place. */
    @Test
    public void cloudSpaceFullPageLogsOutToLogin() {
        SessionJobsTest.signIn();
        AppActivity activity = open(new CloudSpaceFull(StubServer.get().url() + NotesService.UPGRADE));
        assertTrue(screen(activity).click("Log out"));
        LoginKit.await(() -> activity.navController.getCurrentBackStackEntry().toRoute() instanceof Login);
        assertFalse(LoginStatusApi.getInstance().isSign());
        assertEquals("", LoginSdkInitializer.getUserId2());
        assertFalse(activity.navController.getBackStack().stream().anyMatch(entry -> entry.routeClass == CloudSpaceFull.class));
    }

    @Test
    public void profileShowsTheAccountAndLogOutGoesToLogin() {
        long id = SessionJobsTest.signIn();
        AppActivity activity = open(Profile.INSTANCE);
        LoginKit.await(() -> screen(activity).texts().stream().anyMatch(t -> t.startsWith("User ")));
        assertTrue(screen(activity).click("Log out"));
        // nothing is logged out before the user confirms
        assertEquals(Long.toString(id), LoginStatusApi.getInstance().getUserId());
        assertTrue(screen(activity).click("Confirm"));
        LoginKit.await(() -> activity.navController.getCurrentBackStackEntry().toRoute() instanceof Login);
        assertEquals("", UserProfileNotifier.get(app).getUserId());
        assertFalse(LoginStatusApi.getInstance().isSign());
        assertTrue(screen(activity).texts().containsAll(Arrays.asList("Phone login", "Log in")));
    }

    @Test
    public void switchToTheSecondAccount() throws Exception {
        long first = SessionJobsTest.signIn();
        SessionJobsTest.signIn();
        AiSettingViewModel vm = refreshed(settings(), 2);
        // the settings screen hears the switch event and starts the change-account login core with it (SwitchFunction 25)
        Deferred<Object> event = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (scope, cont) -> FlowKt.first((SharedFlow) vm.userInfoController.updater.progressHolder, cont));
        new LambdaDispatcher(1, vm.userInfoController, Object.class, "switchAccount", "", 0, 0, 13).invoke(Long.toString(first));
        LoginKit.await(event::isCompleted);
        LaunchChangeAccount launch = (LaunchChangeAccount) event.getCompleted();
        new ChangeAccountLoginCore(LoginKit.activity(), new DispatchHolder(vm.userInfoController, new AtomicBoolean(false), launch.targetUserId, 6))
                .changeAccount(launch.targetUserId);
        LoginKit.await(() -> vm.currentUserFlow.getValue() instanceof UserProfile
                && ((UserProfile) vm.currentUserFlow.getValue()).getUserId().equals(Long.toString(first)));
        assertEquals(Long.toString(first), LoginStatusApi.getInstance().getUserId());
    }

    @Test
    public void theLoginDevicesListThisDeviceAsCurrent() throws Exception {
        SessionJobsTest.signIn();
        List<DeviceInfo> devices = SessionJobsTest.background(() -> LoginSignSdkApi.Companion.getUserDevices(false));
        assertEquals(1, devices.size());
        assertEquals(YunConfig.instance().getContext().getDeviceId(), devices.get(0).deviceid);
        assertTrue(devices.get(0).iscurrent);
    }

    @Test
    public void addAccountOpensTheLoginRoute() {
        Intent intent = LoginIntentFactory.INSTANCE.createLoginIntent(app, true);
        assertTrue(intent.getBooleanExtra("extra_login_add_account", false));
        assertTrue(intent.getBooleanExtra("extra_navigate_to_login", false));
        assertEquals("cn.norvavio.ainote.ui.AppActivity", intent.getComponent().getClassName());
    }

    /** The app's HTTP client (from its object graph) signs requests to the app's own hosts with the login, and no other host's. */
    @Test
    public void theAppsClientSignsRequestsToItsOwnHostsOnly() throws Exception {
        SessionJobsTest.signIn();
        AppComponentImpl graph = (AppComponentImpl) EntryPointResolver.resolve(SettingsEntryPoint.class, app);
        // the app's hosts and any other resolve to a local server here
        OkHttpClient client = ((OkHttpClient) graph.okHttpClientProvider.get()).newBuilder()
                .dns(host -> Arrays.asList(InetAddress.getLoopbackAddress())).build();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse());
            server.enqueue(new MockResponse());
            client.newCall(new Request.Builder().url("http://api.notes.example:" + server.getPort() + "/v1/notes").build()).execute().close();
            client.newCall(new Request.Builder().url("http://other.example:" + server.getPort() + "/v1/notes").build()).execute().close();
            RecordedRequest own = server.takeRequest();
            RecordedRequest other = server.takeRequest();
            assertTrue(String.valueOf(own.getHeaders()), String.valueOf(own.getHeader("Cookie")).contains("wps_sid="));
            assertNull(other.getHeader("Cookie"));
        }
    }

    @Test
    public void wechatReplyReachesTheLogin() {
        long id = AccountService.register(LoginKit.newPhone(), null, "", "WeChat user", 0, "");
        String openid = LoginService.bindWechat(id);
        Deferred<Object> created = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (scope, cont) -> FlowKt.first(WechatEntryEventBus.INSTANCE.getEntryCreated(), cont));
        LoginKit.Outcome outcome = LoginJobsTest.wechatLogin(LoginJobsTest.wechatAnswer(openid), reply -> {
            assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
            Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        });
        assertTrue(created.isCompleted());
        LoginKit.await(outcome::done);
        assertTrue(outcome.failCode + " " + outcome.failMsg, outcome.success);
        assertEquals(Long.toString(id), LoginStatusApi.getInstance().getUserId());
    }
}
