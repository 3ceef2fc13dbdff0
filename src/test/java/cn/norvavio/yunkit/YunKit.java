package cn.norvavio.yunkit;

import cn.norvavio.yunkit.api.account.AccountSecurityApi;
import cn.norvavio.yunkit.model.session.Session;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import stubserver.AccountService;
import stubserver.StubServer;

/** Shared set-up of the SDK tests: the SDK's hosts point at the stub server, with an app context. */
final class YunKit {
    private static final AtomicLong phones = new AtomicLong(13800000000L + System.nanoTime() % 1000000 * 100);
    private static YunAccount account;
    /** The session the SDK's context hands out; null when logged out. */
    static volatile Session session;

    private YunKit() {
    }

    static synchronized YunAccount start() {
        if (account == null) {
            StubServer server = StubServer.get();
            System.setProperty(YunConfig.SERVER_PROPERTY, server.url());
            AccountService.install(server);
            YunConfig.instance().setContext(new TestContext());
            account = new YunAccount("test");
        }
        return account;
    }

    static String newPhone() {
        return Long.toString(phones.incrementAndGet());
    }

    /** Sends a code to the phone and verifies it; returns the ssid. */
    static String smsSsid(String phone) throws Exception {
        AccountSecurityApi security = start().getSecurityApi();
        security.smsByCaptcha(phone, AccountSecurityApi.SMS_VERIFY, "", "", null);
        return security.smsVerify("", phone, AccountService.lastCode(phone), false, "");
    }

    /** Logs the ssid's users in; returns the reply's cookies. */
    static Map<String, String> login(String ssid, long... users) throws Exception {
        return cookies(start().getPassportApi().login(ssid, users, "jwk", "sign", "1.11.0").getSetCookies());
    }

    /** name -> value of the Set-Cookie headers of a reply. */
    static Map<String, String> cookies(List<String> setCookies) {
        Map<String, String> cookies = new LinkedHashMap<>();
        for (String setCookie : setCookies) {
            String pair = setCookie.split(";", 2)[0];
            int eq = pair.indexOf('=');
            cookies.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return cookies;
    }

    static final class TestContext extends YunContext {
        @Override public Session getSession() { return session; }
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
}
