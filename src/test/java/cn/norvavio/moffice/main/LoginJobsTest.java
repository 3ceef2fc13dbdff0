package cn.norvavio.moffice.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import cn.norvavio.ainote.R;
import cn.norvavio.moffice.main.api.LoginCore;
import cn.norvavio.moffice.main.api.LoginProcessApiRequest;
import cn.norvavio.moffice.main.api.SmsOrVerifyResultCallback;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJSkit;
import cn.norvavio.moffice.main.cmcc.AuthnHelperAgent;
import cn.norvavio.moffice.main.constant.WPSQingLoginConstant;
import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.moffice.main.core.LoginStatusCallback;
import cn.norvavio.moffice_eng.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;
import java.util.function.Consumer;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubserver.AccountService;
import stubserver.LoginService;
import stubserver.StubServer;
import unnamed.HostContext;

/** The login jobs, each through the login core's own public call, against the stub servers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginJobsTest {

    @Before
    public void setUp() {
        LoginKit.start(RuntimeEnvironment.getApplication());
        LoginStatusApi.getInstance().logoutStatus();
    }

    @Test
    public void theInitialisedSdkSetsTheAppVersionCookieAndHearsLoginEvents() {
        // set by the app's initialisation (LoginKit.start does what LoginSdkInitializer does)
        assertTrue(CookieManager.getInstance().getCookie(cn.norvavio.moffice.main.cookie.LoginCookieManager.getInstance().getMWpsCnUrl() + "/passport").contains("appv=1.11.0"));
        assertEquals("1.11.0", LoginSdkManager.getInstance().getLoginSp().getString("key_app_version", ""));
        LoginKit.Outcome outcome = new LoginKit.Outcome();
        unnamed.CloudEventHandler.getInstance().sendCloudEvent(LoginKit.context(), unnamed.UserEvent.login_success_event);
        LoginKit.await(outcome::done);
        assertTrue(outcome.success);
    }

    /** A manager destroyed and built anew: login events reach the new one only. */
    @Test
    public void aDestroyedManagerHearsNoMoreLoginEvents() {
        int[] heard = new int[1];
        LoginSdkManager old = LoginSdkManager.getInstance();
        old.registerStatusCallback(new LoginStatusCallback() {
            @Override public void loginSuccess() { heard[0]++; }
            @Override public void changeAccount() { }
            @Override public void logout() { }
            @Override public void logoutAfterClearSession() { }
            @Override public void needLogout() { }
            @Override public void needCheckLogout() { }
        });
        old.onDestroy();
        LoginSdkManager.getInstance();
        unnamed.CloudEventHandler.getInstance().sendCloudEvent(LoginKit.context(), unnamed.UserEvent.login_success_event);
        ShadowLooper.idleMainLooper();
        assertEquals(0, heard[0]);
    }

    static final class SmsResult implements SmsOrVerifyResultCallback {
        volatile boolean ok;
        volatile String error;

        @Override
        public void onSuccess() {
            ok = true;
        }

        @Override
        public void onError(String first, String second) {
            error = first + " " + second;
        }

        boolean done() {
            return ok || error != null;
        }
    }

    /** Sends a code to the phone through the login core and answers it; returns the outcome. */
    static LoginKit.Outcome smsLogin(String phone, boolean rightCode) {
        HostContext activity = LoginKit.activity();
        LoginKit.Outcome outcome = new LoginKit.Outcome();
        LoginCore core = new LoginCore(activity, outcome);
        SmsResult sent = new SmsResult();
        core.smsByCaptcha(phone, "", "", "", sent);
        LoginKit.await(sent::done);
        assertTrue(sent.error, sent.ok);
        String code = AccountService.lastCode(phone);
        SmsResult verified = new SmsResult();
        core.verifySms(phone, rightCode ? code : wrongCode(code), verified);
        LoginKit.await(() -> outcome.done() || verified.error != null);
        if (verified.error != null) {
            outcome.failCode = verified.error;
        }
        // the login's events are handled before the test goes on
        ShadowLooper.idleMainLooper();
        return outcome;
    }

    @Test
    public void smsLoginSignsTheAccountIn() {
        String phone = LoginKit.newPhone();
        long id = AccountService.register(phone, null, "", "Sms user", 0, "");
        LoginKit.Outcome outcome = smsLogin(phone, true);
        assertTrue(outcome.failCode + " " + outcome.failMsg, outcome.success);
        LoginStatusApi status = LoginStatusApi.getInstance();
        assertTrue(status.isSign());
        assertEquals(Long.toString(id), status.getUserId());
        assertFalse(status.getKsoSid().isEmpty());
    }

    /** An SMS verify answered without an ssid ends the wait as a failure. */
    @Test
    public void smsVerifyAnsweredWithoutAnSsidFails() {
        StubServer.get().route("/api/v3/sms/verify", call -> StubServer.Reply.json("{\"result\":\"ok\"}"));
        try {
            HostContext activity = LoginKit.activity();
            LoginKit.Outcome outcome = new LoginKit.Outcome();
            new LoginProcessApiRequest(activity, outcome, new LoginCore(activity, outcome).mApiBridgeCallBack).smsVerify(newPhone(), "123456");
            LoginKit.await(outcome::done);
            assertFalse(outcome.waiting);
            assertEquals("SSID_EMPTY", outcome.failMsg);
        } finally {
            AccountService.install(StubServer.get());
        }
    }

    @Test
    public void passwordLoginSendsThePasswordEncryptedAndSignsIn() {
        String phone = LoginKit.newPhone();
        long id = AccountService.register(phone, "pw@example.org", "s3cret!", "Password user", 0, "");
        LoginKit.Outcome outcome = new LoginKit.Outcome();
        new LoginCore(LoginKit.activity(), outcome).login("pw@example.org", "s3cret!");
        LoginKit.await(outcome::done);
        assertTrue(outcome.failCode + " " + outcome.failMsg, outcome.success);
        assertEquals(Long.toString(id), LoginStatusApi.getInstance().getUserId());
        assertNotNull(LoginStatusApi.getInstance().getWpsSid());
    }

    /** A code other than the one texted. */
    public static String wrongCode(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /** A call the account page makes to its own back end. */
    public static JSONObject page(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.get().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        byte[] reply = (c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream()).readAllBytes();
        return new JSONObject(new String(reply, StandardCharsets.UTF_8));
    }

    /** The user signs in on the account page with a texted code (the right one or not) for verifier's PKCE challenge. */
    public static JSONObject signInOnPage(String phone, boolean rightCode, String verifier) throws Exception {
        page("/v1/api/sms", new JSONObject().put("phone", phone));
        String code = AccountService.lastCode(phone);
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        return page("/v1/api/weblogin", new JSONObject().put("phone", phone)
                .put("smscode", rightCode ? code : wrongCode(code)).put("code_challenge", challenge));
    }

    /**
     * What the account page does: the user signs in with a texted code (the right one or not), the page gets an
     * authorization code for its PKCE challenge and hands it to the app through bridge, with the kwtid of
     * cookieUrl's cookies. Returns the page's sign-in reply.
     */
    public static JSONObject signInThroughPage(AccountJSkit bridge, String phone, boolean rightCode, String cookieUrl) throws Exception {
        String kwtid;
        // the app may be writing the cookies on IO (under this lock) while the page reads them
        synchronized (cn.norvavio.moffice.main.cookie.LoginCookieManager.getInstance()) {
            kwtid = CookieManager.getInstance().getCookie(cookieUrl).replaceAll(".*kwtid=([^;]*).*", "$1");
        }
        String verifier = UUID.randomUUID() + "-" + UUID.randomUUID();
        JSONObject signedIn = signInOnPage(phone, rightCode, verifier);
        JSONObject params = new JSONObject().put("authCode", signedIn.optString("authCode")).put("codeVerifier", verifier)
                .put("action", "phone").put("autologin", 1).put("kwtid", kwtid);
        bridge.invokeMethod(new JSONObject().put("url", "loginCallback").put("callBackName", "onLogin").put("params", params).toString());
        return signedIn;
    }

    @Test
    public void webLoginThroughTheAccountPageAndItsBridge() throws Exception {
        String phone = newPhone();
        long id = AccountService.register(phone, null, "", "Web user", 0, "");
        LoginKit.Outcome outcome = new LoginKit.Outcome();
        LoginCore core = new LoginCore(LoginKit.activity(), outcome);
        core.goRealLoginType("web_account_login", false);
        WebView webView = core.getLoginWebviewDialog().findViewById(R.id.web_view);
        assertTrue(Shadows.shadowOf(webView).getLastLoadedUrl().startsWith(LoginKit.url + "/v1/accountlogin"));
        AccountJSkit bridge = (AccountJSkit) Shadows.shadowOf(webView).getJavascriptInterface(AccountJSkit.BRIDGE_NAME);
        JSONObject signedIn = signInThroughPage(bridge, phone, true, LoginKit.url);
        assertTrue(signedIn.toString(), signedIn.has("authCode"));
        LoginKit.await(outcome::done);
        assertTrue(outcome.failCode + " " + outcome.failMsg, outcome.success);
        assertEquals(Long.toString(id), LoginStatusApi.getInstance().getUserId());
    }

    /** The account page is asked for with the app's id. */
    @Test
    public void accountPageIsAskedForWithTheAppId() {
        LoginCore core = new LoginCore(LoginKit.activity(), new LoginKit.Outcome());
        core.goRealLoginType("web_account_login", false);
        WebView webView = core.getLoginWebviewDialog().findViewById(R.id.web_view);
        String url = Shadows.shadowOf(webView).getLastLoadedUrl();
        assertEquals(url, WPSQingLoginConstant.APP_ID, Uri.parse(url).getQueryParameter("appid"));
    }

    /** A call from the account page that names no method gets an error result back. */
    @Test
    public void bridgeCallWithoutAMethodIsAnsweredWithAnError() throws Exception {
        LoginCore core = new LoginCore(LoginKit.activity(), new LoginKit.Outcome());
        core.goRealLoginType("web_account_login", false);
        WebView webView = core.getLoginWebviewDialog().findViewById(R.id.web_view);
        AccountJSkit bridge = (AccountJSkit) Shadows.shadowOf(webView).getJavascriptInterface(AccountJSkit.BRIDGE_NAME);
        String reply = bridge.invokeMethod(new JSONObject().put("params", new JSONObject()).toString());
        assertEquals("unknownError", new JSONObject(reply).getString("result"));
    }

    /** Starts a WeChat login on the login core; the stand-in chat app answers as responder says. */
    static LoginKit.Outcome wechatLogin(WXAPIFactory.Responder responder) {
        return wechatLogin(responder, reply -> Robolectric.buildActivity(WXEntryActivity.class, reply).setup());
    }

    /** As above; openEntry opens the entry activity with the chat app's reply. */
    static LoginKit.Outcome wechatLogin(WXAPIFactory.Responder responder, Consumer<Intent> openEntry) {
        WXAPIFactory.responder = responder;
        LoginKit.Outcome outcome = new LoginKit.Outcome();
        new LoginCore(LoginKit.activity(), outcome).goRealLoginType("wechat", false);
        // The chat app opens the app's WXEntryActivity with its reply.
        Intent reply = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(reply);
        openEntry.accept(reply);
        return outcome;
    }

    /** The chat app's answer when the user allows the login: a code for openid's account. */
    public static WXAPIFactory.Responder wechatAnswer(String openid) {
        return req -> {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = LoginService.wechatCode(openid);
            resp.state = ((SendAuth.Req) req).state;
            resp.transaction = req.transaction;
            return resp;
        };
    }

    @Test
    public void wechatLoginExchangesTheCodeAndSignsIn() {
        long id = AccountService.register(newPhone(), null, "", "WeChat user", 0, "");
        String openid = LoginService.bindWechat(id);
        LoginKit.Outcome outcome = wechatLogin(wechatAnswer(openid));
        LoginKit.await(outcome::done);
        assertTrue(outcome.failCode + " " + outcome.failMsg, outcome.success);
        assertEquals(Long.toString(id), LoginStatusApi.getInstance().getUserId());
    }

    @Test
    public void carrierOneTapLoginSignsInTheSimsAccount() throws Exception {
        String phone = newPhone();
        long id = AccountService.register(phone, null, "", "Carrier user", 0, "");
        AuthnHelperAgent.reply = new JSONObject().put("resultCode", "103000")
                .put("token", LoginService.carrierToken(phone)).put("securityphone", phone.substring(0, 3) + "****");
        JSONObject[] answer = new JSONObject[1];
        new AuthnHelperAgent().loginAuth(response -> answer[0] = response);
        LoginKit.await(() -> answer[0] != null);
        LoginKit.Outcome outcome = new LoginKit.Outcome();
        new LoginCore(LoginKit.activity(), outcome).doVerifyChinaMobile("cmcc", answer[0].getString("token"), phone);
        LoginKit.await(outcome::done);
        assertTrue(outcome.failCode + " " + outcome.failMsg, outcome.success);
        assertEquals(Long.toString(id), LoginStatusApi.getInstance().getUserId());
    }

    @Test
    public void outsideBrowserLinkSignsTheBrowserInAsTheSameUser() throws Exception {
        String phone = newPhone();
        long id = AccountService.register(phone, null, "", "Browser user", 0, "");
        assertTrue(smsLogin(phone, true).success);
        String link = SessionJobsTest.background(() -> LoginStatusApi.getInstance().getOutSideBrowserUrl("https://notes.example/done"));
        assertTrue(link, link.startsWith(LoginKit.url + "/login/browser?code="));
        HttpURLConnection browser = (HttpURLConnection) new URL(link).openConnection();
        browser.setInstanceFollowRedirects(false);
        assertEquals(browser.getResponseCode() >= 400 ? new String(browser.getErrorStream().readAllBytes(), StandardCharsets.UTF_8) : "",
                302, browser.getResponseCode());
        assertEquals("https://notes.example/done", browser.getHeaderField("Location"));
        StringBuilder cookies = new StringBuilder();
        browser.getHeaderFields().forEach((name, values) -> {
            if ("Set-Cookie".equalsIgnoreCase(name)) {
                cookies.append(values);
            }
        });
        assertTrue(cookies.toString(), cookies.toString().contains("uid=" + id));
    }

    static String newPhone() {
        return LoginKit.newPhone();
    }
}
