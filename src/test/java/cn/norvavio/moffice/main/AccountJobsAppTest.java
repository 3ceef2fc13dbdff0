package cn.norvavio.moffice.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.R;
import cn.norvavio.ainote.feature.account.profile.UserProfile;
import cn.norvavio.ainote.navigation.AccountSecurity;
import cn.norvavio.ainote.navigation.CloudSpaceFull;
import cn.norvavio.ainote.navigation.Home;
import cn.norvavio.ainote.navigation.Login;
import cn.norvavio.ainote.navigation.Profile;
import cn.norvavio.ainote.navigation.Settings;
import cn.norvavio.ainote.navigation.SettingsGraph;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.ainote.wxapi.WXEntryActivity;
import cn.norvavio.ainote.wxapi.WechatEntryEventBus;
import cn.norvavio.longofflinejni.fileManager.FileManager;
import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJSkit;
import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.moffice.main.log.ILog;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.model.account.DeviceInfo;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.AccountService;
import stubserver.LoginService;
import stubserver.NotesService;
import stubserver.StubServer;
import unnamed.AppComponentImpl;
import unnamed.CloudSpaceCheckTest;
import unnamed.DialogHost;
import unnamed.EntryPointResolver;
import unnamed.LoginSdkInitializer;
import unnamed.SecurityJsBridge;
import unnamed.SettingsEntryPoint;
import unnamed.UiNode;
import unnamed.UserProfileNotifier;
import unnamed.WebFeatures;

/** The account jobs of the started app (settings view model from the app's object graph) against the stub login server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsAppTest {
    private AINoteApplication app;
    private ILog loginLog;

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

    /** Home's settings graph (Settings), then the account in its header (once it shows the account's name), opens Profile. */
    private AppActivity openProfileFromSettings(String name) {
        AppActivity activity = open(SettingsGraph.INSTANCE);
        profileFromHeader(activity, name);
        return activity;
    }

    private static void profileFromHeader(AppActivity activity, String name) {
        LoginKit.await(() -> screen(activity).click(name));
        assertEquals(Profile.INSTANCE, screenRoute(activity));
    }

    private static Object screenRoute(AppActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.navController.getCurrentBackStackEntry().toRoute();
    }

    /** The routes on the back stack, bottom first. */
    private static List<Class> backStack(AppActivity activity) {
        return activity.navController.getBackStack().stream().map(entry -> (Class) entry.routeClass).collect(Collectors.toList());
    }

    /** From now on, whether the login core's given call (its log line) ran on the main thread, each time it ran. */
    private List<Boolean> onMainThread(String call) {
        List<Boolean> seen = new CopyOnWriteArrayList<>();
        ILog log = loginLog = LogCore.Companion.getMLogImp();
        LogCore.setLogImp(new ILog() {
            public void d(String tag, String message) { log.d(tag, message); }
            public void e(String tag, String message, Throwable t) { log.e(tag, message, t); }
            public void e(String tag, String message) { log.e(tag, message); }
            public void w(String tag, String message) { log.w(tag, message); }
            public void i(String tag, String message) {
                if (message.startsWith(call + "(")) {
                    seen.add(Looper.getMainLooper().isCurrentThread());
                }
                log.i(tag, message);
            }
        });
        return seen;
    }

    @After
    public void restoreLoginLog() {
        if (loginLog != null) {
            LogCore.setLogImp(loginLog);
        }
    }

    @Test
    public void profileShowsTheAccountAndLogOutGoesToLogin() {
        long id = SessionJobsTest.signIn();
        AppActivity activity = openProfileFromSettings("User " + AccountService.phone(id));
        openAccountList(activity, "User " + AccountService.phone(id));
        assertTrue(screen(activity).click("Log out"));
        // nothing is logged out before the user confirms
        assertEquals(Long.toString(id), LoginStatusApi.getInstance().getUserId());
        List<Boolean> onMain = onMainThread("logoutAllLoginUser");
        assertTrue(screen(activity).click("Confirm"));
        LoginKit.await(() -> activity.navController.getCurrentBackStackEntry().toRoute() instanceof Login);
        assertEquals(Arrays.asList(false), onMain);
        assertEquals("", UserProfileNotifier.get(app).getUserId());
        assertFalse(LoginStatusApi.getInstance().isSign());
        assertTrue(screen(activity).texts().containsAll(Arrays.asList("Phone login", "Log in")));
        // Login alone: Home is gone (its screen with it) and back leaves the app, bringing back none of the signed-out account's screens
        assertEquals(Arrays.asList(Login.class), backStack(activity));
        activity.onBackPressed();
        assertEquals(Arrays.asList(Login.class), backStack(activity));
        assertTrue(activity.isFinishing());
    }

    /** Two accounts signed in on the device, the second one current: their ids and the names the server lists them under. */
    private static String[] twoAccounts() {
        long first = SessionJobsTest.signIn();
        long second = SessionJobsTest.signIn();
        return new String[]{Long.toString(first), "User " + AccountService.phone(first), Long.toString(second), "User " + AccountService.phone(second)};
    }

    /**
     * Profile's "Switch account" opens the account list; waits until it shows the given names with the current one
     * checked (the profile refresh of the page's view model is done).
     */
    private static void openAccountList(AppActivity activity, String... names) {
        assertTrue(screen(activity).click("Switch account"));
        LoginKit.await(() -> screen(activity).texts().containsAll(Arrays.asList(names)) && screen(activity).dump().contains("Icon(\u2713)"));
    }

    @Test
    public void profileListsBothAccountsAndSwitchesToTheOtherOnHome() throws Exception {
        String[] accounts = twoAccounts();
        // a note on the notes server, which the engine pulls for the user it is started for
        NotesService.install(StubServer.get());
        CloudSpaceCheckTest.storeNote(1);
        AppActivity activity = openProfileFromSettings(accounts[3]);
        openAccountList(activity, accounts[1], accounts[3]);
        assertTrue(screen(activity).click(accounts[1]));
        // the loading HUD shows while the switch runs: the main looper's tasks one at a time, the switch's end queued behind the HUD's frame
        boolean hud = false;
        for (int i = 0; i < 100 && !hud; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            hud = screen(activity).texts().contains(app.getString(R.string.account_switching));
        }
        assertTrue(hud);
        LoginKit.await(() -> activity.navController.getCurrentBackStackEntry().toRoute() instanceof Home);
        assertEquals(accounts[0], LoginStatusApi.getInstance().getUserId());
        assertEquals(Arrays.asList(Home.class), backStack(activity));
        // Home is the switched-to account's: its profile, and the engine started for it (its notes pulled)
        LoginKit.await(() -> UserProfileNotifier.get(app).getUserId().equals(accounts[0]) && !FileManager.getLocalFiles(accounts[0]).isEmpty());
    }

    @Test
    public void logOutWithTwoAccountsMakesTheOtherCurrentOnHome() {
        String[] accounts = twoAccounts();
        AppActivity activity = openProfileFromSettings(accounts[3]);
        openAccountList(activity, accounts[1], accounts[3]);
        assertTrue(screen(activity).click("Log out"));
        List<Boolean> onMain = onMainThread("logoutCurrentAndChange");
        assertTrue(screen(activity).click("Confirm"));
        LoginKit.await(() -> activity.navController.getCurrentBackStackEntry().toRoute() instanceof Home);
        assertEquals(Arrays.asList(false), onMain);
        assertEquals(accounts[0], LoginStatusApi.getInstance().getUserId());
        assertTrue(LoginStatusApi.getInstance().isSign());
        assertEquals(accounts[0], UserProfileNotifier.get(app).getUserId());
        // one Home, the next account's, and nothing of the settings under it
        assertEquals(Arrays.asList(Home.class), backStack(activity));
    }

    @Test
    public void logOutOfflineShowsWhyAndChangesNothing() {
        String[] accounts = twoAccounts();
        AppActivity activity = open(Profile.INSTANCE);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        assertTrue(screen(activity).click("Log out"));
        assertTrue(screen(activity).texts().toString(), screen(activity).texts().contains(app.getString(R.string.logout_offline)));
        assertFalse(screen(activity).texts().contains("Confirm"));
        assertEquals(accounts[2], LoginStatusApi.getInstance().getUserId());
        assertEquals(Profile.INSTANCE, activity.navController.getCurrentBackStackEntry().toRoute());
    }

    /** Settings, once it shows the signed-in account's name (its first read of the profile is done). */
    private AppActivity openSettings(long id) {
        AppActivity activity = open(Settings.INSTANCE);
        LoginKit.await(() -> screen(activity).texts().contains("User " + AccountService.phone(id)));
        return activity;
    }

    /** "Account security" from Settings: the page's bridge, which its script's window.wps.logout calls. */
    private static SecurityJsBridge accountSecurityPage(AppActivity activity) {
        assertTrue(screen(activity).click("Account security"));
        return (SecurityJsBridge) Shadows.shadowOf(screen(activity).findView(WebView.class)).getJavascriptInterface("android");
    }

    @Test
    public void accountSecurityPageLogOutAsksAsProfileDoesAndGoesToLogin() {
        long id = SessionJobsTest.signIn();
        AppActivity activity = openSettings(id);
        SecurityJsBridge page = accountSecurityPage(activity);
        page.onLogout("{}");
        // Cancel: the confirmation's dismiss request (back, a tap outside)
        ((DialogHost.DialogElement) screen(activity).findByText("Confirm").parent.modifier).onDismissRequest.invoke();
        assertFalse(screen(activity).texts().contains("Confirm"));
        assertEquals(Long.toString(id), LoginStatusApi.getInstance().getUserId());
        assertEquals(AccountSecurity.INSTANCE, activity.navController.getCurrentBackStackEntry().toRoute());
        page.onLogout("{}");
        assertTrue(screen(activity).click("Confirm"));
        LoginKit.await(() -> activity.navController.getCurrentBackStackEntry().toRoute() instanceof Login);
        assertFalse(LoginStatusApi.getInstance().isSign());
        assertEquals("", UserProfileNotifier.get(app).getUserId());
    }

    @Test
    public void accountSecurityPageLogOutOfflineShowsWhy() {
        long id = SessionJobsTest.signIn();
        AppActivity activity = openSettings(id);
        SecurityJsBridge page = accountSecurityPage(activity);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        page.onLogout("{}");
        assertTrue(screen(activity).texts().toString(), screen(activity).texts().contains(app.getString(R.string.logout_offline)));
        assertFalse(screen(activity).texts().contains("Confirm"));
        assertEquals(Long.toString(id), LoginStatusApi.getInstance().getUserId());
    }

    /** The account page's refreshUserInfo after the user renamed the account there: Settings shows the new name. */
    @Test
    public void accountSecurityPageRefreshShowsTheNewNameOnSettings() {
        long id = SessionJobsTest.signIn();
        // No name cached, so Settings shows it only once its own first read is done.
        UserProfileNotifier.save(app, new UserProfile());
        AppActivity activity = openSettings(id);
        AccountService.rename(id, "Renamed");
        accountSecurityPage(activity).refreshUserInfo();
        assertTrue(screen(activity).click("<"));
        LoginKit.await(() -> screen(activity).texts().contains("Renamed"));
    }

    @Test
    public void aUserSignedInFromSessionCookiesSeesNoEmptyNameLines() {
        AppRig.signIn();
        AppActivity activity = open(Profile.INSTANCE);
        List<String> texts = screen(activity).texts();
        assertFalse(texts.toString(), texts.contains(""));
        // the name line shows its placeholder, as the profile row does for a name the session has none for
        assertTrue(texts.toString(), texts.contains("\u2014"));
    }

    @Test
    public void addAccountOpensLoginInAddModeAndTheThirdAccountJoinsTheList() throws Exception {
        String[] accounts = twoAccounts();
        AppActivity activity = open(Profile.INSTANCE);
        assertTrue(screen(activity).click("Add account"));
        // the system hands the login intent to the running activity (singleTop)
        activity.onNewIntent(Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals(new Login(true), activity.navController.getCurrentBackStackEntry().toRoute());
        long third = signInOnLogin(activity);
        // Login's sign-in goes on to a fresh Home, with none of the screens it was opened over
        assertEquals(Arrays.asList(Home.class), backStack(activity));
        assertEquals(Long.toString(third), LoginStatusApi.getInstance().getUserId());
        // Home fetched the new current user's profile
        LoginKit.await(() -> UserProfileNotifier.get(app).getUserId().equals(Long.toString(third)));
        activity.navController.navigate(Profile.INSTANCE);
        openAccountList(activity, accounts[1], accounts[3], "User " + AccountService.phone(third));
    }

    /** Login's "Log in" with a new account on the login page, on to Home: the account's id. */
    private static long signInOnLogin(AppActivity activity) throws Exception {
        String phone = LoginKit.newPhone();
        long id = AccountService.register(phone, null, "", "User " + phone, 0, "");
        assertTrue(screen(activity).click("Log in"));
        ShadowLooper.idleMainLooper();
        WebView page = (WebView) ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
        LoginJobsTest.signInThroughPage((AccountJSkit) Shadows.shadowOf(page).getJavascriptInterface(AccountJSkit.BRIDGE_NAME), phone, true,
                WebFeatures.DEFAULT);
        LoginKit.await(() -> screenRoute(activity) instanceof Home);
        return id;
    }

    /**
     * Opens Settings from Home with the server holding the reply to its profile refresh's first call (the refresh has taken
     * the session's user and waits), goes on to a log-out (to) and confirms it. The reply goes out once the log-out has
     * ended on endsOn, or after half a second should the log-out wait for the refresh; the test goes on half a second
     * later, time for the refresh to end.
     */
    private static void logOutAmidTheRefresh(AppActivity activity, Runnable to, Class<?> endsOn) {
        StubServer.Hold refresh = StubServer.get().hold("/api/v3/mine");
        activity.navController.navigate(SettingsGraph.INSTANCE);
        LoginKit.await(refresh::came);
        to.run();
        assertTrue(screen(activity).click("Confirm"));
        long moment = System.currentTimeMillis() + 500;
        LoginKit.await(() -> endsOn.isInstance(screenRoute(activity)) || System.currentTimeMillis() > moment);
        refresh.release();
        LoginKit.await(() -> endsOn.isInstance(screenRoute(activity)));
        long after = System.currentTimeMillis() + 500;
        LoginKit.await(() -> System.currentTimeMillis() > after);
    }

    /**
     * From a new user's start: A signs in on Login, B is added, A is switched back to; Profile's log-out of A hands over to
     * B while the settings' profile refresh for A is under way, then the account-security page logs B out while the next
     * refresh (for B) is: B alone is left, current, and the last log-out ends on Login signed out.
     */
    @Test
    public void aRefreshMeetingTheLogOutsBringsBackNoLoggedOutAccount() throws Exception {
        AppRig.consent(app);
        AppActivity activity = AppRig.build(AppRig.launcher());
        String a = "User " + AccountService.phone(signInOnLogin(activity));
        activity.navController.navigate(SettingsGraph.INSTANCE);
        profileFromHeader(activity, a);
        assertTrue(screen(activity).click("Add account"));
        activity.onNewIntent(Shadows.shadowOf(app).getNextStartedActivity());
        String b = "User " + AccountService.phone(signInOnLogin(activity));
        activity.navController.navigate(SettingsGraph.INSTANCE);
        profileFromHeader(activity, b);
        openAccountList(activity, a, b);
        assertTrue(screen(activity).click(a));
        LoginKit.await(() -> screenRoute(activity) instanceof Home && UserProfileNotifier.get(app).getNickname().equals(a));

        logOutAmidTheRefresh(activity, () -> {
            profileFromHeader(activity, a);
            assertTrue(screen(activity).click("Log out"));
        }, Home.class);
        activity.navController.navigate(SettingsGraph.INSTANCE);
        profileFromHeader(activity, b);
        openAccountList(activity, b);
        assertFalse(screen(activity).texts().contains(a));
        assertTrue(screen(activity).click("<"));
        assertTrue(screen(activity).click("<"));
        assertEquals(Arrays.asList(Home.class), backStack(activity));

        logOutAmidTheRefresh(activity, () -> accountSecurityPage(activity).onLogout("{}"), Login.class);
        assertFalse(LoginStatusApi.getInstance().isSign());
        assertEquals("", UserProfileNotifier.get(app).getUserId());
    }

    @Test
    public void theLoginDevicesListThisDeviceAsCurrent() throws Exception {
        SessionJobsTest.signIn();
        List<DeviceInfo> devices = SessionJobsTest.background(() -> LoginSignSdkApi.Companion.getUserDevices(false));
        assertEquals(1, devices.size());
        assertEquals(YunConfig.instance().getContext().getDeviceId(), devices.get(0).deviceid);
        assertTrue(devices.get(0).iscurrent);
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
