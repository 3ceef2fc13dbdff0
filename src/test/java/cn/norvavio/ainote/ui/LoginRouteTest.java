package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.webkit.WebView;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.R;
import cn.norvavio.ainote.ui.login.RegisterBindPhoneActivity;
import cn.norvavio.ainote.navigation.Home;
import cn.norvavio.ainote.navigation.Login;
import cn.norvavio.moffice.main.LoginJobsTest;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJSkit;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;
import cn.norvavio.moffice.main.cmcc.AuthnHelperAgent;
import cn.norvavio.moffice.main.web.LoginWebViewDialog;
import cn.norvavio.moffice.main.web.QingLoginNativeJSInterface;
import cn.norvavio.ainote.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountService;
import stubserver.LoginService;
import stubserver.StubServer;
import unnamed.CloudSpaceCheckTest;
import unnamed.UiNode;
import unnamed.WebFeatures;

/** The login route of the started app: the real login screen and its phone sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginRouteTest {
    private ActivityController<AppActivity> app;
    private AppActivity activity;
    private WebView signInPage;

    /** A new user: no account left signed in by an earlier test of the process. */
    @Before
    public void signedOut() {
        cn.norvavio.moffice.main.LoginContextHolder.attach(RuntimeEnvironment.getApplication());
        ManagerSessionAndUserHandler.Companion.getInstance().removeSafeSession();
    }

    @Test
    public void newUserSeesTheLoginScreen() {
        activity = AppRig.start(AppRig.launcher());
        assertEquals(new Login(false), activity.navController.getCurrentBackStackEntry().toRoute());
        List<String> texts = AppRig.root(activity).texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Phone login", "Log in with your phone number", "Log in")));
    }

    /** The user agreed to the privacy terms, so the app started its login SDK; the started app's "Log in" is clicked. */
    private void clickLogIn() {
        AppRig.consent((AINoteApplication) RuntimeEnvironment.getApplication());
        app = Robolectric.buildActivity(AppActivity.class, AppRig.launcher()).setup();
        activity = app.get();
        ShadowLooper.idleMainLooper();
        assertTrue(AppRig.root(activity).click("Log in"));
    }

    /** "Log in" opens the sign-in page. */
    private void openSignInPage() {
        clickLogIn();
        ShadowLooper.idleMainLooper();
        signInPage = (WebView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
    }

    /** Runs the main looper until the condition holds, or millis have passed. */
    private static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper until the app shows a route of the given class, or millis have passed. */
    private void awaitRoute(Class<?> route, long millis) throws InterruptedException {
        await(() -> route.isInstance(activity.navController.getCurrentBackStackEntry().toRoute()), millis);
    }

    /** The stub server answers as the account and login servers. */
    private static void loginServers() {
        StubServer server = StubServer.get();
        AccountService.install(server);
        LoginService.install(server);
    }

    @Test
    public void logInOpensThePhoneSignInPage() {
        openSignInPage();
        assertTrue(Shadows.shadowOf(signInPage).getLastLoadedUrl().contains("scene=phone"));
    }

    @Test
    public void backCancelsTheSignInPage() {
        openSignInPage();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(new Login(false), activity.navController.getCurrentBackStackEntry().toRoute());
    }

    /**
     * What the sign-in page does: texts a code to the phone, signs in with the code the user typed for its PKCE
     * challenge and hands the authorization code it got to the app through the bridge the dialog's WebView was given.
     */
    private void signInBySms(boolean rightCode) throws Exception {
        loginServers();
        String phone = Long.toString(13700000000L + System.nanoTime() % 100000000);
        AccountService.register(phone, null, "", "Sms user", 0, "");
        openSignInPage();
        AccountJSkit bridge = (AccountJSkit) Shadows.shadowOf(signInPage).getJavascriptInterface(AccountJSkit.BRIDGE_NAME);
        JSONObject signedIn = LoginJobsTest.signInThroughPage(bridge, phone, rightCode, WebFeatures.DEFAULT);
        assertEquals(signedIn.toString(), rightCode, signedIn.has("authCode"));
        awaitRoute(Home.class, rightCode ? 20_000 : 2_000);
    }

    @Test
    public void smsCodeSignInThroughThePageLandsOnHome() throws Exception {
        signInBySms(true);
        assertEquals(new Home(true), activity.navController.getCurrentBackStackEntry().toRoute());
        assertTrue(ManagerSessionAndUserHandler.Companion.getInstance().isSign());
    }

    @Test
    public void aWrongCodeIsRefusedToThePageAndStaysOnLogin() throws Exception {
        signInBySms(false);
        // the refusal goes back to the page's callback, which shows it
        String answer = Shadows.shadowOf(signInPage).getLastLoadedUrl();
        assertTrue(answer, answer.contains("onLogin") && answer.contains("InvalidAuthorizationCode"));
        assertEquals(new Login(false), activity.navController.getCurrentBackStackEntry().toRoute());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ManagerSessionAndUserHandler.Companion.getInstance().isSign());
    }

    /**
     * The sign-in page finishes with an authorization code: the user signs in on it for its PKCE challenge and the page
     * hands the code the server issued, with its verifier or another one, to qing.loginCallback. Returns the user.
     */
    private long signInWithACode(boolean itsVerifier) throws Exception {
        loginServers();
        String phone = Long.toString(13400000000L + System.nanoTime() % 100000000);
        long id = AccountService.register(phone, null, "", "Code user", 0, "");
        openSignInPage();
        String verifier = java.util.UUID.randomUUID() + "-" + java.util.UUID.randomUUID();
        String code = LoginJobsTest.signInOnPage(phone, true, verifier).getString("authCode");
        QingLoginNativeJSInterface page = (QingLoginNativeJSInterface) Shadows.shadowOf(signInPage).getJavascriptInterface(LoginWebViewDialog.WPS_JS_NAME);
        page.loginCallback(new JSONObject().put("code", code).put("codeVerifier", itsVerifier ? verifier : verifier + "0").toString());
        return id;
    }

    @Test
    public void aCodeThePageHandsBackLandsOnHomeWithItsUser() throws Exception {
        long id = signInWithACode(true);
        awaitRoute(Home.class, 20_000);
        assertEquals(new Home(true), activity.navController.getCurrentBackStackEntry().toRoute());
        assertEquals(Long.toString(id), cn.norvavio.moffice.main.core.LoginStatusApi.getInstance().getUserId());
    }

    @Test
    public void aCodeWithAWrongVerifierStaysOnLoginWithTheCoresError() throws Exception {
        signInWithACode(false);
        await(() -> ShadowToast.getTextOfLatestToast() != null, 20_000);
        assertEquals("code_verifier does not match the challenge", ShadowToast.getTextOfLatestToast());
        assertEquals(new Login(false), activity.navController.getCurrentBackStackEntry().toRoute());
        assertFalse(ManagerSessionAndUserHandler.Companion.getInstance().isSign());
    }

    /** The sign-in page's chat-app button (qing.oauthLogin); the chat app answers for openid. */
    private void chatAppSignInOnThePage(String openid) throws Exception {
        WXAPIFactory.responder = LoginJobsTest.wechatAnswer(openid);
        QingLoginNativeJSInterface page = (QingLoginNativeJSInterface) Shadows.shadowOf(signInPage).getJavascriptInterface(LoginWebViewDialog.WPS_JS_NAME);
        page.oauthLogin(new JSONObject().put("type", "wechat").toString());
        openChatAppReply();
    }

    /** The chat app opens the app's entry activity with its reply. */
    private static void openChatAppReply() {
        android.content.Intent reply = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
    }

    /** The Login screen's chat-app sign-in, the chat app installed, for a user bound to an account. */
    @Test
    public void chatAppSignInOfABoundUserLandsOnHome() throws Exception {
        loginServers();
        long id = AccountService.register(Long.toString(13600000000L + System.nanoTime() % 100000000), null, "", "Chat user", 0, "");
        installChatApp();
        activity = AppRig.start(AppRig.launcher());
        WXAPIFactory.responder = LoginJobsTest.wechatAnswer(LoginService.bindWechat(id));
        assertTrue(AppRig.root(activity).click("Log in with the chat app"));
        openChatAppReply();
        awaitRoute(Home.class, 20_000);
        assertEquals(new Home(true), activity.navController.getCurrentBackStackEntry().toRoute());
        assertEquals(Long.toString(id), cn.norvavio.moffice.main.core.LoginStatusApi.getInstance().getUserId());
    }

    /** The chat app is installed and the user agreed to the privacy terms. */
    private static void installChatApp() {
        android.content.pm.PackageInfo chatApp = new android.content.pm.PackageInfo();
        chatApp.packageName = "com.tencent.mm";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(chatApp);
        AppRig.consent((AINoteApplication) RuntimeEnvironment.getApplication());
    }

    /** The chat app never answers the Login screen's chat-app sign-in; when the user comes back to the app, it waits no more. */
    @Test
    public void comingBackFromAChatAppThatDidNotAnswerEndsTheWait() {
        installChatApp();
        app = Robolectric.buildActivity(AppActivity.class, AppRig.launcher()).setup();
        activity = app.get();
        WXAPIFactory.Responder answers = WXAPIFactory.responder;
        WXAPIFactory.responder = req -> null;
        try {
            assertTrue(AppRig.root(activity).click("Log in with the chat app"));
            ShadowLooper.idleMainLooper();
            assertFalse(AppRig.root(activity).texts().contains("Log in"));
            app.pause().resume();
            ShadowLooper.idleMainLooper();
        } finally {
            WXAPIFactory.responder = answers;
        }
        assertTrue(AppRig.root(activity).texts().toString(), AppRig.root(activity).texts().contains("Log in"));
        assertEquals(new Login(false), activity.navController.getCurrentBackStackEntry().toRoute());
    }

    /**
     * A chat-app user the account server doesn't know signs in on the page: the register goes to the bind-phone page, over
     * the app, where the user types a phone, asks for the code and types it (the texted one or not), then logs in.
     */
    private RegisterBindPhoneActivity bindAPhoneForANewChatAppUser(boolean rightCode) throws Exception {
        loginServers();
        openSignInPage();
        chatAppSignInOnThePage("o" + System.nanoTime());
        await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10_000);
        android.content.Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegisterBindPhoneActivity.class.getName(), started.getComponent().getClassName());
        app.pause().stop();
        RegisterBindPhoneActivity page = Robolectric.buildActivity(RegisterBindPhoneActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        String phone = Long.toString(13500000000L + System.nanoTime() % 100000000);
        UiNode screen = AppRig.root(page);
        assertTrue(screen.findByText("Phone number").parent.input(phone));
        ShadowLooper.idleMainLooper();
        assertTrue(screen.click("Get code"));
        await(() -> AccountService.lastCode("86" + phone) != null, 10_000);
        String code = AccountService.lastCode("86" + phone);
        assertTrue(screen.findByText("Verification code").parent.input(rightCode ? code : LoginJobsTest.wrongCode(code)));
        ShadowLooper.idleMainLooper();
        assertTrue(screen.click("Log in"));
        boundPhone = "86" + phone;
        return page;
    }

    private String boundPhone;

    @Test
    public void aNewChatAppUserBindsAPhoneOnTheBindPageAndLandsOnHome() throws Exception {
        RegisterBindPhoneActivity page = bindAPhoneForANewChatAppUser(true);
        await(page::isFinishing, 10_000);
        assertTrue(page.isFinishing());
        // the page closed, the app is in front again
        app.start().resume();
        awaitRoute(Home.class, 10_000);
        assertEquals(new Home(true), activity.navController.getCurrentBackStackEntry().toRoute());
        assertEquals(boundPhone, AccountService.phone(Long.parseLong(cn.norvavio.moffice.main.core.LoginStatusApi.getInstance().getUserId())));
    }

    @Test
    public void aWrongCodeOnTheBindPageStaysThereWithTheCodesError() throws Exception {
        RegisterBindPhoneActivity page = bindAPhoneForANewChatAppUser(false);
        UiNode screen = AppRig.root(page);
        await(() -> screen.texts().contains("wrong code"), 10_000);
        assertTrue(screen.texts().toString(), screen.texts().contains("wrong code"));
        assertFalse(page.isFinishing());
        assertFalse(ManagerSessionAndUserHandler.Companion.getInstance().isSign());
    }

    /** A carrier SIM whose carrier answers one-tap login for the phone; the device is online. */
    private static void carrierSimOf(String phone) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class)).setSimOperator("46000");
        CloudSpaceCheckTest.online(RuntimeEnvironment.getApplication());
        AuthnHelperAgent.reply = new JSONObject().put("resultCode", "103000")
                .put("token", LoginService.carrierToken(phone)).put("securityphone", phone.substring(0, 3) + "****");
    }

    /** With a carrier SIM and the carrier answering, "Log in" runs one-tap login and the SIM's user lands on Home. */
    @Test
    public void oneTapLoginWithACarrierSimLandsOnHome() throws Exception {
        loginServers();
        String phone = Long.toString(13900000000L + System.nanoTime() % 100000000);
        long id = AccountService.register(phone, null, "", "Carrier user", 0, "");
        JSONObject unavailable = AuthnHelperAgent.reply;
        try {
            carrierSimOf(phone);
            clickLogIn();
            awaitRoute(Home.class, 20_000);
            assertEquals(new Home(true), activity.navController.getCurrentBackStackEntry().toRoute());
            assertEquals(Long.toString(id), cn.norvavio.moffice.main.core.LoginStatusApi.getInstance().getUserId());
        } finally {
            AuthnHelperAgent.reply = unavailable;
        }
    }

    /**
     * The SIM's phone owns two accounts: Login shows the account list with both (both picked at first), the user
     * unpicks the first and logs the second in, which is current on Home.
     */
    @Test
    public void oneTapLoginOfAPhoneWithTwoAccountsLogsInTheOnePickedFromTheList() throws Exception {
        loginServers();
        String phone = Long.toString(13800000000L + System.nanoTime() % 100000000);
        AccountService.register(phone, null, "", "First account", 0, "");
        long second = AccountService.register(phone, null, "", "Second account", 0, "");
        JSONObject unavailable = AuthnHelperAgent.reply;
        try {
            carrierSimOf(phone);
            clickLogIn();
            await(() -> AppRig.root(activity).texts().contains("Second account"), 20_000);
            assertTrue(AppRig.root(activity).texts().toString(), AppRig.root(activity).texts().containsAll(Arrays.asList("First account", "Second account")));
            assertTrue(AppRig.root(activity).click("First account"));
            ShadowLooper.idleMainLooper();
            assertTrue(AppRig.root(activity).click(activity.getString(R.string.account_list_switch_account)));
            awaitRoute(Home.class, 20_000);
            assertEquals(new Home(true), activity.navController.getCurrentBackStackEntry().toRoute());
            assertEquals(Long.toString(second), cn.norvavio.moffice.main.core.LoginStatusApi.getInstance().getUserId());
        } finally {
            AuthnHelperAgent.reply = unavailable;
        }
    }
}
