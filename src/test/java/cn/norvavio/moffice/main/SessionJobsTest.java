package cn.norvavio.moffice.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.CookieManager;

import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;
import cn.norvavio.moffice.main.cookie.LoginCookieManager;
import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.moffice.main.refesh.TokenRefreshManager;
import cn.norvavio.moffice.main.refesh.worker.NtpTimeRefreshWorker;
import cn.norvavio.moffice.main.refesh.worker.TimerRefreshTokenWorker;
import cn.norvavio.yunkit.exception.YunException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubserver.AccountService;
import stubserver.LoginService;
import stubserver.NtpService;
import unnamed.BridgeLogger;
import unnamed.CloudTaskHolder;
import unnamed.LocalRecordStore;
import unnamed.WorkData;
import unnamed.WorkResult;
import unnamed.Worker;
import unnamed.WorkerManager;
import unnamed.WorkerParameters;
import unnamed.WorkerRequest;

/** What the login core keeps up after a login: state and signed headers, refresh, time, account switch and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionJobsTest {
    private static final ExecutorService io = Executors.newCachedThreadPool();

    @Before
    public void setUp() {
        LoginKit.start(RuntimeEnvironment.getApplication());
        LoginStatusApi.getInstance().logoutStatus();
    }

    /** Runs a call off the main thread, as the app's IO work does, while the main looper turns. */
    static <T> T background(Callable<T> call) throws Exception {
        Future<T> future = io.submit(call);
        LoginKit.await(future::isDone);
        // the events the call sent are handled before the next call starts
        ShadowLooper.idleMainLooper();
        return future.get();
    }

    static long signIn() {
        String phone = LoginKit.newPhone();
        long id = AccountService.register(phone, null, "", "User " + phone, 0, "");
        assertTrue(LoginJobsTest.smsLogin(phone, true).success);
        return id;
    }

    /** Moves the local record of the last session refresh back, as if that much time had passed. */
    static void ageSession(long millis) {
        LoginSdkManager.getInstance().getLoginSp().edit()
                .putLong("key_refresh_session_time", System.currentTimeMillis() - millis).commit();
    }

    @Test
    public void headersCarryTheSessionCookiesAndASignedPopToken() throws Exception {
        signIn();
        String ksoSid = LoginStatusApi.getInstance().getKsoSid();
        Map<String, String> headers = background(() ->
                LoginStatusApi.getInstance().getHeaderParamsWithURI(LoginKit.url + "/api/v3/mine?from=test", "GET"));
        assertTrue(headers.get("Cookie"), headers.get("Cookie").contains("kso_sid=" + ksoSid));
        String[] jwt = headers.get("X-Pop-Token").split("\\.");
        assertEquals(3, jwt.length);
        JSONObject payload = new JSONObject(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8));
        assertEquals("GET", payload.getString("htm"));
        assertEquals("/api/v3/mine", payload.getString("htu"));
        assertFalse(payload.getString("cv").isEmpty());
        // The token verifies with the public key the core sent at login.
        JSONObject jwk = new JSONObject(new String(Base64.getUrlDecoder().decode(LoginSignSdkApi.getJwkPublicKey()), StandardCharsets.UTF_8));
        byte[] sig = Base64.getUrlDecoder().decode(jwt[2]);
        Signature verifier = Signature.getInstance(sig.length == 64 ? "SHA256withECDSAinP1363Format" : "SHA256withECDSA");
        verifier.initVerify(ecKey(jwk));
        verifier.update((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.US_ASCII));
        assertTrue(verifier.verify(sig));
    }

    static PublicKey ecKey(JSONObject jwk) throws Exception {
        AlgorithmParameters params = AlgorithmParameters.getInstance("EC");
        params.init(new ECGenParameterSpec("secp256r1"));
        ECPoint point = new ECPoint(new BigInteger(1, Base64.getUrlDecoder().decode(jwk.getString("x"))),
                new BigInteger(1, Base64.getUrlDecoder().decode(jwk.getString("y"))));
        return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, params.getParameterSpec(ECParameterSpec.class)));
    }

    @Test
    public void anExpiredSessionIsRefreshedWhenASignedCallNeedsIt() throws Exception {
        signIn();
        String before = LoginStatusApi.getInstance().getKsoSid();
        ageSession(3 * 3600_000L);
        background(() -> LoginStatusApi.getInstance().getCertInfoWithURI("/api/v3/mine", "GET"));
        String after = LoginStatusApi.getInstance().getKsoSid();
        assertNotEquals(before, after);
        // the server knows the new session
        assertEquals("ok", background(() -> LoginSignSdkApi.Companion.getSwitchUsers().getResult()));
    }

    @Test
    public void theTimerWorkerRefreshesTheSession() throws Exception {
        signIn();
        TokenRefreshManager.getInstance().attempStartRefreshWorker();
        assertTrue(WorkerManager.INSTANCE.isWorkerRunning(null, TimerRefreshTokenWorker.class));
        TokenRefreshManager.getInstance().cancelRefreshWorker();
        String before = LoginStatusApi.getInstance().getKsoSid();
        ageSession(3 * 3600_000L);
        // one period's run of the worker
        background(() -> new TimerRefreshTokenWorker().worker());
        assertNotEquals(before, LoginStatusApi.getInstance().getKsoSid());
    }

    @Test
    public void theNtpWorkerRecordsTheTimeServersClock() throws Exception {
        NtpService.get().setOffset(3600_000L);
        int answered = NtpService.get().answered();
        background(() -> new NtpTimeRefreshWorker().worker());
        assertEquals(answered + 1, NtpService.get().answered());
        long recorded = LocalRecordStore.INSTANCE.getPreferences().getLong("key_localrecord_ntp_time", 0);
        assertTrue(Math.abs(recorded - (System.currentTimeMillis() + 3600_000L)) < 60_000L);
        TokenRefreshManager.getInstance().startNtpRefreshWorker();
        assertTrue(WorkerManager.INSTANCE.isWorkerRunning(null, NtpTimeRefreshWorker.class));
        TokenRefreshManager.getInstance().stopNtpWorker();
    }

    /** Counts its runs, so a test can see a periodic worker pass. */
    public static final class CountingWorker extends Worker {
        static final AtomicInteger runs = new AtomicInteger();

        @Override
        public WorkResult doWork(Context context, WorkerParameters params) {
            runs.incrementAndGet();
            return WorkResult.finish;
        }
    }

    @Test
    public void aPeriodicWorkerStaysRunningAndCancellableAfterItsFirstPass() {
        WorkerManager.INSTANCE.enqueue(new WorkerRequest(new WorkData(), CountingWorker.class, 20L, "asynctaskdefaultuserid"));
        LoginKit.await(() -> CountingWorker.runs.get() >= 2);
        assertTrue(WorkerManager.INSTANCE.isWorkerRunning(null, CountingWorker.class));
        CloudTaskHolder.instance.cancelTask(WorkerManager.INSTANCE.createTaskName(CountingWorker.class.getName(), null));
        LoginKit.await(() -> !WorkerManager.INSTANCE.isWorkerRunning(null, CountingWorker.class));
    }

    @Test
    public void aLegacySessionIsUpgradedToAPassportSession() throws Exception {
        long id = AccountService.register(LoginKit.newPhone(), null, "", "Old user", 0, "");
        String wpsSid = LoginService.legacySession(id);
        String result = background(() -> TokenRefreshManager.getInstance().checkUpgrade(wpsSid, "").getResult());
        assertEquals("ok", result);
        assertTrue(LoginStatusApi.getInstance().isSign());
        assertEquals(Long.toString(id), LoginStatusApi.getInstance().getUserId());
    }

    @Test
    public void switchAccountThenLogOut() throws Exception {
        long first = signIn();
        long second = signIn();
        assertEquals(Long.toString(second), LoginStatusApi.getInstance().getUserId());
        assertEquals(2, background(() -> LoginSignSdkApi.Companion.getSwitchUsers().getData().users.size()).intValue());
        assertEquals("ok", background(() -> LoginSignSdkApi.Companion.switchUser(Long.toString(first)).getResult()));
        assertEquals(Long.toString(first), LoginStatusApi.getInstance().getUserId());
        String ksoSid = LoginStatusApi.getInstance().getKsoSid();
        assertEquals("ok", background(() -> LoginSignSdkApi.logoutAllLoginUser().getResult()));
        LoginStatusApi.getInstance().logoutStatus();
        assertFalse(LoginStatusApi.getInstance().isSign());
        // the server has ended the session too
        YunException refused = assertThrows(YunException.class, () -> {
            try {
                background(() -> LoginSignSdkApi.Companion.getSwitchUsers(ksoSid));
            } catch (java.util.concurrent.ExecutionException e) {
                throw e.getCause();
            }
        });
        assertEquals("InvalidSession", refused.getResult());
    }

    @Test
    public void loggingOutDropsTheSessionCookies() {
        signIn();
        assertTrue(BridgeLogger.getCookies().containsKey("kso_sid"));
        LoginStatusApi.getInstance().logoutStatus();
        assertFalse(BridgeLogger.getCookies().toString(), BridgeLogger.getCookies().containsKey("kso_sid"));
    }

    @Test
    public void sessionCookiesWithoutADomainAreKept() {
        ManagerSessionAndUserHandler.Companion.getInstance().parseLoginSafeSession(Arrays.asList("kso_sid=sid-1; Path=/", "uid=1001; Path=/"));
        assertEquals("sid-1", BridgeLogger.getCookies().get("kso_sid"));
    }

    @Test
    public void webViewCookiesFollowTheSession() {
        signIn();
        LoginCookieManager.getInstance().refreshWebViewCookie();
        String cookies = CookieManager.getInstance().getCookie(LoginKit.url);
        assertTrue(cookies, cookies.contains("kso_sid=" + LoginStatusApi.getInstance().getKsoSid()));
        LoginStatusApi.getInstance().resetLoginStatus();
        LoginStatusApi.getInstance().logoutStatus();
        LoginCookieManager.getInstance().setNotLoginStatusCookie();
        cookies = CookieManager.getInstance().getCookie(LoginKit.url);
        assertFalse(String.valueOf(cookies), String.valueOf(cookies).contains("kso_sid="));
        assertTrue(cookies.contains("kwtid="));
    }
}
