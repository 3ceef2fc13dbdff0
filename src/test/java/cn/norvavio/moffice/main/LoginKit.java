package cn.norvavio.moffice.main;

import android.app.Application;
import android.content.Context;

import cn.norvavio.moffice.main.api.LoginCallback;
import cn.norvavio.moffice.main.core.LoginStatusCallback;
import cn.norvavio.moffice.main.debug.DefaultLoginAbilityConfig;
import cn.norvavio.moffice.main.debug.ILoginCoreConfig;
import cn.norvavio.moffice.main.refesh.data.AccountIpcTaskExecState;
import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.YunContext;
import cn.norvavio.yunkit.model.session.Session;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import stubserver.AccountService;
import stubserver.LoginService;
import stubserver.NtpService;
import stubserver.StubServer;
import unnamed.CloudEventHandler;
import unnamed.HostContext;

/**
 * Shared set-up of the login core tests: the SDK and the login pages point at the stub server, the
 * time server at the stub NTP responder, and the login SDK is initialised as the app does it.
 */
final class LoginKit {
    private static final AtomicLong phones = new AtomicLong(13900000000L + System.nanoTime() % 1000000 * 100);
    static String url;
    private static LoginSdkManager statusRegistered;

    private LoginKit() {
    }

    /**
     * The app's host configuration of the login core: the defaults, with every entry URL pointing
     * at the stub server.
     */
    static final class HostConfig implements ILoginCoreConfig {
        private final DefaultLoginAbilityConfig base = new DefaultLoginAbilityConfig();

        @Override public String getDymicServerEntryUrl(String key) { return url; }
        @Override public boolean businessIntercept() { return base.businessIntercept(); }
        @Override public void configUpdateUserId(String userIdStr) { base.configUpdateUserId(userIdStr); }
        @Override public void consumeUpgradeEvent(JSONObject session) { base.consumeUpgradeEvent(session); }
        @Override public void consumptionSession(JSONObject session) { base.consumptionSession(session); }
        @Override public String getNetworkType() { return base.getNetworkType(); }
        @Override public String getProcessName() { return base.getProcessName(); }
        @Override public void invokeLogin(Context context) { base.invokeLogin(context); }
        @Override public AccountIpcTaskExecState ipcReadAndWrite(Long taskId, boolean notify) { return base.ipcReadAndWrite(taskId, notify); }
        @Override public void ipcWrite(long taskId, boolean notify, String typeCode) { base.ipcWrite(taskId, notify, typeCode); }
        @Override public boolean isMainProcess() { return base.isMainProcess(); }
        @Override public boolean isSupportMultiProcess() { return base.isSupportMultiProcess(); }
    }

    static synchronized void start(Application app) {
        if (url == null) {
            StubServer server = StubServer.get();
            url = server.url();
            System.setProperty(YunConfig.SERVER_PROPERTY, url);
            AccountService.install(server);
            LoginService.install(server);
            System.setProperty("login.ntp.host", "127.0.0.1");
            System.setProperty("login.ntp.port", Integer.toString(NtpService.get().port()));
            if (YunConfig.instance().getContext() == null) {
                YunConfig.instance().setContext(new TestContext());
            }
        }
        // What the app's LoginSdkInitializer does with the application.
        LoginContextHolder.attach(app);
        LoginContextHolder.initSdk("moffice", false);
        LoginSdkManager manager = LoginSdkManager.getInstance();
        if (statusRegistered != manager) {
            statusRegistered = manager;
            manager.registerStatusCallback(new LoginStatusCallback() {
                @Override public void loginSuccess() { signedIn(); }
                @Override public void changeAccount() { signedIn(); }
                @Override public void logout() { }
                @Override public void logoutAfterClearSession() { }
                @Override public void needLogout() { }
                @Override public void needCheckLogout() { }
            });
        }
        // Each test runs in a fresh application, where the app's cross-process event receiver is
        // registered anew (in one app process that happens once).
        CloudEventHandler.getInstance().registerCloudReceiver();
        manager.setLoginCoreConfig(new HostConfig());
        manager.setAppVersionCookie("1.11.0");
        manager.initWebView(java.util.Collections.singletonList(url), app);
    }

    private static void signedIn() {
        Outcome outcome = current;
        if (outcome != null) {
            outcome.success = true;
        }
    }

    static String newPhone() {
        return Long.toString(phones.incrementAndGet());
    }

    static HostContext activity() {
        return Robolectric.buildActivity(HostContext.class).setup().get();
    }

    /** Runs the main looper until the condition holds (the login core answers on the main thread). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The outcome being watched; the app hears of a login through its status callback. */
    static volatile Outcome current;

    /** What the login screen is told, directly and through the login status events. */
    static final class Outcome implements LoginCallback {
        volatile boolean success;
        volatile String failCode;
        volatile String failMsg;
        /** The login's wait screen is up: it goes on (its session and user info are being stored). */
        volatile boolean waiting;

        Outcome() {
            current = this;
        }

        @Override
        public void setWaitScreen(boolean cancelable) {
            waiting = cancelable;
        }

        @Override
        public void onLoginSuccess() {
            success = true;
        }

        @Override
        public void onLoginFailed(String code, String msg) {
            failCode = String.valueOf(code);
            failMsg = msg;
        }

        /** Failed, or signed in and the login's wait screen closed (the status event comes while it still runs). */
        boolean done() {
            return success && !waiting || failCode != null;
        }
    }

    /** The app and device values the host app gives the SDK. */
    static final class TestContext extends YunContext {
        @Override public Session getSession() { return null; }
        @Override public String getAppName() { return "ainote"; }
        @Override public String getAppVersion() { return "1.11.0"; }
        @Override public String getAppChannel() { return "test"; }
        @Override public String getAppPlatformUId() { return "uid-test"; }
        @Override public String getDeviceId() { return "device-1"; }
        @Override public String getDeviceName() { return "robolectric"; }
        @Override public String getDeviceType() { return "android"; }
        @Override public String getPlatform() { return "android"; }
        @Override public String getPlatformLanguage() { return "zh-CN"; }
        @Override public String getUserAgent() { return "ainote-test"; }
    }

    static Context context() {
        return LoginContextHolder.getContext();
    }
}
