package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.R;
import cn.norvavio.ainote.navigation.Home;
import cn.norvavio.ainote.navigation.Login;
import cn.norvavio.moffice.main.LoginJobsTest;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJSkit;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;
import cn.norvavio.moffice.main.cmcc.AuthnHelperAgent;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubserver.AccountService;
import stubserver.LoginService;
import stubserver.StubServer;
import unnamed.CloudSpaceCheckTest;
import unnamed.UiNode;
import unnamed.WebFeatures;

/** The login route of the started app: the real login screen and its phone sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginRouteTest {

    /** A new user: no account left signed in by an earlier test of the process. */
    @Before
    public void signedOut() {
        cn.norvavio.moffice.main.LoginContextHolder.attach(RuntimeEnvironment.getApplication());
        ManagerSessionAndUserHandler.Companion.getInstance().removeSafeSession();
    }

    private static AppActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static UiNode root(AppActivity activity) {
        return ((ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getRoot();
    }

    @Test
    public void newUserSeesTheLoginScreen() {
        AppActivity activity = start();
        assertEquals(new Login(false), activity.navController.getCurrentBackStackEntry().toRoute());
        List<String> texts = root(activity).texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Phone login", "Log in with your phone number", "Log in")));
    }

    /** The user agreed to the privacy terms, so the app started its login SDK; "Log in" opens the sign-in page. */
    private static WebView openSignInPage(AppActivity[] started) {
        AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("privacy_consent_gate", 0).edit().putString("privacy_consent_gate_state", "granted").commit();
        app.initialize();
        AppActivity activity = start();
        started[0] = activity;
        assertTrue(root(activity).click("Log in"));
        ShadowLooper.idleMainLooper();
        return (WebView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
    }

    @Test
    public void logInOpensThePhoneSignInPage() {
        WebView webView = openSignInPage(new AppActivity[1]);
        assertTrue(Shadows.shadowOf(webView).getLastLoadedUrl().contains("scene=phone"));
    }

    @Test
    public void backCancelsTheSignInPage() {
        AppActivity[] activity = new AppActivity[1];
        openSignInPage(activity);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(new Login(false), activity[0].navController.getCurrentBackStackEntry().toRoute());
    }

    /**
     * What the sign-in page does: texts a code to the phone, signs in with the code the user typed for its PKCE
     * challenge and hands the authorization code it got to the app through the bridge the dialog's WebView was given.
     */
    private static AppActivity signInBySms(boolean rightCode, WebView[] page) throws Exception {
        StubServer server = StubServer.get();
        AccountService.install(server);
        LoginService.install(server);
        String phone = Long.toString(13700000000L + System.nanoTime() % 100000000);
        AccountService.register(phone, null, "", "Sms user", 0, "");
        AppActivity[] activity = new AppActivity[1];
        WebView webView = openSignInPage(activity);
        page[0] = webView;
        AccountJSkit bridge = (AccountJSkit) Shadows.shadowOf(webView).getJavascriptInterface(AccountJSkit.BRIDGE_NAME);
        JSONObject signedIn = LoginJobsTest.signInThroughPage(bridge, phone, rightCode, WebFeatures.DEFAULT);
        assertEquals(signedIn.toString(), rightCode, signedIn.has("authCode"));
        long end = System.currentTimeMillis() + (rightCode ? 20_000 : 2_000);
        while (System.currentTimeMillis() < end && !(activity[0].navController.getCurrentBackStackEntry().toRoute() instanceof Home)) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return activity[0];
    }

    @Test
    public void smsCodeSignInThroughThePageLandsOnHome() throws Exception {
        AppActivity activity = signInBySms(true, new WebView[1]);
        assertEquals(new Home(true), activity.navController.getCurrentBackStackEntry().toRoute());
        assertTrue(ManagerSessionAndUserHandler.Companion.getInstance().isSign());
    }

    @Test
    public void aWrongCodeIsRefusedToThePageAndStaysOnLogin() throws Exception {
        WebView[] page = new WebView[1];
        AppActivity activity = signInBySms(false, page);
        // the refusal goes back to the page's callback, which shows it
        String answer = Shadows.shadowOf(page[0]).getLastLoadedUrl();
        assertTrue(answer, answer.contains("onLogin") && answer.contains("InvalidAuthorizationCode"));
        assertEquals(new Login(false), activity.navController.getCurrentBackStackEntry().toRoute());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ManagerSessionAndUserHandler.Companion.getInstance().isSign());
    }

    /** With a carrier SIM and the carrier answering, "Log in" runs one-tap login and the SIM's user lands on Home. */
    @Test
    public void oneTapLoginWithACarrierSimLandsOnHome() throws Exception {
        StubServer server = StubServer.get();
        AccountService.install(server);
        LoginService.install(server);
        String phone = Long.toString(13900000000L + System.nanoTime() % 100000000);
        long id = AccountService.register(phone, null, "", "Carrier user", 0, "");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class)).setSimOperator("46000");
        CloudSpaceCheckTest.online(RuntimeEnvironment.getApplication());
        JSONObject unavailable = AuthnHelperAgent.reply;
        AuthnHelperAgent.reply = new JSONObject().put("resultCode", "103000")
                .put("token", LoginService.carrierToken(phone)).put("securityphone", phone.substring(0, 3) + "****");
        try {
            AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("privacy_consent_gate", 0).edit().putString("privacy_consent_gate_state", "granted").commit();
            app.initialize();
            AppActivity activity = start();
            assertTrue(root(activity).click("Log in"));
            long end = System.currentTimeMillis() + 20_000;
            while (System.currentTimeMillis() < end && !(activity.navController.getCurrentBackStackEntry().toRoute() instanceof Home)) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertEquals(new Home(true), activity.navController.getCurrentBackStackEntry().toRoute());
            assertEquals(Long.toString(id), cn.norvavio.moffice.main.core.LoginStatusApi.getInstance().getUserId());
        } finally {
            AuthnHelperAgent.reply = unavailable;
        }
    }
}
