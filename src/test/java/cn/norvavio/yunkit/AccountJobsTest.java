package cn.norvavio.yunkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.norvavio.yunkit.api.account.AccountSecurityApi;
import cn.norvavio.yunkit.api.account.PassportApi;
import cn.norvavio.yunkit.exception.YunResultException;
import cn.norvavio.yunkit.model.CommonResult;
import cn.norvavio.yunkit.model.account.AuthorizeData;
import cn.norvavio.yunkit.model.account.Passkey;
import cn.norvavio.yunkit.model.account.PassportLoginOrSwitch;
import cn.norvavio.yunkit.model.account.SwitchUsers;
import cn.norvavio.yunkit.model.account.UserProfile;
import cn.norvavio.yunkit.util.RSA;
import cn.norvavio.yunkit.util.Util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.AccountService;

/** The account and session jobs of YunAccount against the stub account server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountJobsTest {
    private static YunAccount account;
    private static AccountSecurityApi security;
    private static PassportApi passport;

    @BeforeClass
    public static void setUp() {
        account = YunKit.start();
        security = account.getSecurityApi();
        passport = account.getPassportApi();
    }

    private static long uid(Map<String, String> c) {
        return Long.parseLong(c.get("uid"));
    }

    @Test
    public void smsCodeIsSentAndOnlyThatCodeIsAccepted() throws Exception {
        String phone = YunKit.newPhone();
        security.smsByCaptcha(phone, AccountSecurityApi.SMS_VERIFY, "", "", null);
        String code = AccountService.lastCode(phone);
        assertNotNull(code);
        String wrong = code.equals("000000") ? "111111" : "000000";
        YunResultException e = assertThrows(YunResultException.class,
                () -> security.smsVerify("", phone, wrong, false, ""));
        assertEquals("InvalidSMSCode", e.getResult());
        assertFalse(security.smsVerify("", phone, code, false, "").isEmpty());
    }

    @Test
    public void smsLoginListsTheAccountAndOpensASession() throws Exception {
        String phone = YunKit.newPhone();
        long id = AccountService.register(phone, null, "pw", "Ann", 0, null);
        String ssid = YunKit.smsSsid(phone);
        SwitchUsers users = security.getPreLoginUsers(ssid, "", "", "");
        assertEquals(Long.toString(id), users.users.get(0).userid);
        Map<String, String> c = YunKit.login(ssid, id);
        assertEquals(id, uid(c));
        assertFalse(c.get("kso_sid").isEmpty());
        assertFalse(c.get("wps_sid").isEmpty());
    }

    @Test
    public void passwordLoginChecksThePasswordSentUnderThePassKey() throws Exception {
        String email = YunKit.newPhone() + "@mail.test";
        long id = AccountService.register(null, email, "s3cret", "Bob", 0, null);
        Passkey key = account.getThirdApi().getPasskey("", email);
        String wrong = Util.encodeToBase64(RSA.encryptPublicKey("nope".getBytes(StandardCharsets.UTF_8), key.pass_key));
        assertEquals("InvalidAccountOrPassword", assertThrows(YunResultException.class,
                () -> security.accountSafeVerify(key.ssid, email, wrong)).getResult());

        Passkey key2 = account.getThirdApi().getPasskey("", email);
        String right = Util.encodeToBase64(RSA.encryptPublicKey("s3cret".getBytes(StandardCharsets.UTF_8), key2.pass_key));
        String ssid = security.accountSafeVerify(key2.ssid, email, right).ssid;
        assertEquals(id, uid(YunKit.login(ssid, id)));
    }

    @Test
    public void multiLoginAddsAnAccountToTheSession() throws Exception {
        String phone = YunKit.newPhone();
        long personal = AccountService.register(phone, null, "pw", "Cy", 0, null);
        long company = AccountService.register(phone, null, "pw", "Cy@Corp", 42, "Corp");
        String ssid = YunKit.smsSsid(phone);
        assertEquals(2, security.getPreLoginUsers(ssid, "", "", "").users.size());
        Map<String, String> c = YunKit.login(ssid, personal);

        PassportLoginOrSwitch multi = passport.multiLogin(YunKit.smsSsid(phone), new long[]{company}, "jwk", "sign",
                c.get("kso_sid"), c.get("wps_sid"), c.get("itk"), "pop", c.get("rtk_p"), c.get("rtk_s"), c.get("rtk_c"),
                c.get("uid"), c.get("cid"), "1.11.0");
        Map<String, String> c2 = YunKit.cookies(multi.getSetCookies());
        assertEquals(company, uid(c2));
        SwitchUsers users = passport.getSwitchUsers("pop", c2.get("kso_sid"), c2.get("wps_sid"), c2.get("rtk_p"),
                c2.get("rtk_s"), c2.get("rtk_c"), c2.get("uid"), c2.get("cid"), "1.11.0").getData();
        assertEquals(2, users.users.size());
        assertTrue(users.users.get(1).isCurrent);
    }

    @Test
    public void authorizeCodeGrantsATokenAndTheRefreshTokenRunsOut() throws Exception {
        String phone = YunKit.newPhone();
        long id = AccountService.register(phone, null, "pw", "Dee", 0, null);
        Map<String, String> c = YunKit.login(YunKit.smsSsid(phone), id);
        String verifier = "verifier-0123456789-abcdefghijklmnopqrstuvwxyz";
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8)));
        CommonResult<AuthorizeData> code = passport.grantAuthorizeCode("pop", c.get("kso_sid"), c.get("wps_sid"),
                c.get("itk"), "web", challenge, c.get("rtk_p"), c.get("rtk_s"), c.get("rtk_c"), c.get("uid"), c.get("cid"), "1.11.0");
        Map<String, String> granted = YunKit.cookies(passport.grantTokenByAuthCodeNotItk("authorization_code", verifier,
                code.getData().getAuthCode(), "sign", "jwk", "1.11.0").getSetCookies());
        assertEquals(id, uid(granted));

        Map<String, String> refreshed = YunKit.cookies(refresh(granted).getSetCookies());
        assertNotEquals(granted.get("kso_sid"), refreshed.get("kso_sid"));
        AccountService.advanceClock(31L * 24 * 3600_000L);
        try {
            assertEquals("RefreshTokenExpired", assertThrows(YunResultException.class, () -> refresh(refreshed)).getResult());
        } finally {
            AccountService.advanceClock(-31L * 24 * 3600_000L);
        }
    }

    private static PassportLoginOrSwitch refresh(Map<String, String> c) throws Exception {
        return passport.refreshToken(c.get("kso_sid"), c.get("wps_sid"), "refresh_token", c.get("rtk"), "pop",
                c.get("rtk_p"), c.get("rtk_s"), c.get("rtk_c"), c.get("uid"), c.get("cid"), "1.11.0");
    }

    @Test
    public void switchUserMovesToAnAccountOfTheSessionOnly() throws Exception {
        String phone = YunKit.newPhone();
        long a = AccountService.register(phone, null, "pw", "Eve", 0, null);
        long b = AccountService.register(phone, null, "pw", "Eve@Corp", 7, "Corp");
        Map<String, String> c = YunKit.login(YunKit.smsSsid(phone), a, b);
        assertEquals(b, uid(c));
        Map<String, String> switched = YunKit.cookies(switchTo(c, a).getSetCookies());
        assertEquals(a, uid(switched));
        assertEquals("UserNotLogin", assertThrows(YunResultException.class, () -> switchTo(switched, 1)).getResult());
    }

    private static PassportLoginOrSwitch switchTo(Map<String, String> c, long user) throws Exception {
        return passport.switchUser("pop", c.get("kso_sid"), c.get("wps_sid"), c.get("itk"), "none", user,
                c.get("rtk_p"), c.get("rtk_s"), c.get("rtk_c"), c.get("uid"), c.get("cid"), "1.11.0");
    }

    @Test
    public void logoutLeavesTheOtherAccountThenEndsTheSession() throws Exception {
        String phone = YunKit.newPhone();
        long a = AccountService.register(phone, null, "pw", "Fay", 0, null);
        long b = AccountService.register(phone, null, "pw", "Fay@Corp", 9, "Corp");
        Map<String, String> c = YunKit.login(YunKit.smsSsid(phone), a, b);
        Map<String, String> left = YunKit.cookies(logout(c, "none", b, a).getSetCookies());
        assertEquals(a, uid(left));
        Map<String, String> out = YunKit.cookies(logout(left, "all", 0, 0).getSetCookies());
        assertEquals("", out.get("kso_sid"));
        assertEquals("InvalidSession", assertThrows(YunResultException.class,
                () -> passport.debugUserInfo("pop", left.get("kso_sid"))).getResult());
    }

    private static PassportLoginOrSwitch logout(Map<String, String> c, String mode, long user, long change) throws Exception {
        return passport.logout("pop", c.get("kso_sid"), c.get("wps_sid"), c.get("itk"), mode, "", user, change, "",
                c.get("rtk_p"), c.get("rtk_s"), c.get("rtk_c"), c.get("uid"), c.get("cid"), "1.11.0");
    }

    @Test
    public void userInfoIsReadWithTheSessionCookie() throws Exception {
        String phone = YunKit.newPhone();
        long id = AccountService.register(phone, null, "pw", "Gus", 0, null);
        Map<String, String> c = YunKit.login(YunKit.smsSsid(phone), id);
        UserProfile profile = account.getQueryApi().getUserProfile(c.get("uid"), "wps_sid=" + c.get("wps_sid"));
        assertEquals(Long.toString(id), profile.userid);
        assertEquals("Gus", profile.nickname);
        assertEquals("userNotLogin", assertThrows(YunResultException.class,
                () -> account.getQueryApi().getUserProfile(c.get("uid"), "wps_sid=stale")).getResult());
    }
}
