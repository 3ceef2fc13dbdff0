package cn.norvavio.moffice.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.norvavio.moffice.main.api.LoginCore;
import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.yunkit.exception.YunException;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubserver.AccountService;

/** The error paths the login jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginErrorsTest {

    @Before
    public void setUp() {
        LoginKit.start(RuntimeEnvironment.getApplication());
        LoginStatusApi.getInstance().logoutStatus();
    }

    @Test
    public void aWrongSmsCodeIsReportedAndNobodyIsSignedIn() {
        String phone = LoginKit.newPhone();
        AccountService.register(phone, null, "", "Sms user", 0, "");
        LoginKit.Outcome outcome = LoginJobsTest.smsLogin(phone, false);
        assertFalse(outcome.success);
        assertTrue(outcome.failCode, outcome.failCode.contains("InvalidSMSCode"));
        assertFalse(LoginStatusApi.getInstance().isSign());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        AccountService.register(LoginKit.newPhone(), "wrong@example.org", "right", "Password user", 0, "");
        LoginKit.Outcome outcome = new LoginKit.Outcome();
        new LoginCore(LoginKit.activity(), outcome).login("wrong@example.org", "wrong");
        LoginKit.await(outcome::done);
        assertFalse(outcome.success);
        assertTrue(outcome.failCode + " " + outcome.failMsg,
                (outcome.failCode + " " + outcome.failMsg).contains("InvalidAccountOrPassword"));
        assertFalse(LoginStatusApi.getInstance().isSign());
    }

    @Test
    public void aRefusedRefreshTokenKeepsTheSessionAndReportsTheServersReason() throws Exception {
        SessionJobsTest.signIn();
        String ksoSid = LoginStatusApi.getInstance().getKsoSid();
        AccountService.advanceClock(31L * 24 * 3600_000L);
        try {
            YunException refused = assertThrows(YunException.class, () -> {
                try {
                    SessionJobsTest.background(() -> {
                        LoginSignSdkApi.Companion.refreshToken();
                        return null;
                    });
                } catch (java.util.concurrent.ExecutionException e) {
                    throw e.getCause();
                }
            });
            assertEquals("RefreshTokenExpired", refused.getResult());
            assertEquals(ksoSid, LoginStatusApi.getInstance().getKsoSid());
        } finally {
            AccountService.advanceClock(-31L * 24 * 3600_000L);
        }
    }

    @Test
    public void aCancelledWechatLoginEndsWithoutSigningIn() {
        LoginKit.Outcome outcome = LoginJobsTest.wechatLogin(req -> {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = -2;
            resp.transaction = req.transaction;
            return resp;
        });
        ShadowLooper.idleMainLooper();
        assertFalse(outcome.done());
        assertFalse(LoginStatusApi.getInstance().isSign());
    }
}
