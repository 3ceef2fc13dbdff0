package cn.norvavio.ainote.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.moffice.main.LoginJobsTest;
import cn.norvavio.moffice.main.api.LoginCore;
import cn.norvavio.moffice.main.api.LoginSdkApi;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;
import cn.norvavio.moffice.main.core.LoginStatusApi;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;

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
import unnamed.LambdaDispatcher;
import unnamed.VerifyUiState;
import unnamed.VerifyViewModel;

/** Registration handed to the bind-phone page by the app's register strategy: the phone is verified and bound. */
@RunWith(RobolectricTestRunner.class)
public class RegisterBindPhoneTest {

    private AppActivity app;

    /** The started app, its login SDK set up (the user agreed to the privacy terms), nobody signed in. */
    @Before
    public void start() {
        AccountService.install(StubServer.get());
        LoginService.install(StubServer.get());
        AINoteApplication application = (AINoteApplication) RuntimeEnvironment.getApplication();
        AppRig.consent(application);
        ManagerSessionAndUserHandler.Companion.getInstance().removeSafeSession();
        app = AppRig.build(AppRig.launcher());
    }

    private static String newPhone() {
        return Long.toString(13500000000L + System.nanoTime() % 100000000);
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A login that found no account for its user: the login core asks to register, the app's strategy opens the page. */
    private VerifyViewModel bindPhonePage() throws Exception {
        String loginPhone = "86" + newPhone();
        LoginSdkApi.sendSms(loginPhone, "verify", "", "", "");
        String ssid = LoginSdkApi.smsVerify("", loginPhone, AccountService.lastCode(loginPhone));
        new LoginCore(app, null).needRegisterHandler(ssid, () -> { });
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(RegisterBindPhoneActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ssid, started.getStringExtra("extra_ssid"));
        RegisterBindPhoneActivity page = Robolectric.buildActivity(RegisterBindPhoneActivity.class, started).setup().get();
        assertFalse(page.isFinishing());
        return (VerifyViewModel) ViewModelProvider.create(page, page.getDefaultViewModelProviderFactory(), page.getDefaultViewModelCreationExtras())
                .get(Reflection.getOrCreateKotlinClass(VerifyViewModel.class));
    }

    /** Types the phone, asks for the code, types the code (the right one or not) and submits it. */
    private static String bind(VerifyViewModel vm, boolean rightCode) {
        String phone = newPhone();
        new LambdaDispatcher(1, vm, VerifyViewModel.class, "updatePhone", "updatePhone(Ljava/lang/String;)V", 0, 0, 14).invoke(phone);
        vm.sendCode();
        await(() -> AccountService.lastCode("86" + phone) != null && !((VerifyUiState) vm.state.getValue()).registerInProgress);
        String code = AccountService.lastCode("86" + phone);
        assertNotNull(code);
        String typed = rightCode ? code : LoginJobsTest.wrongCode(code);
        new LambdaDispatcher(1, vm, VerifyViewModel.class, "updateSmsCode", "updateSmsCode(Ljava/lang/String;)V", 0, 0, 15).invoke(typed);
        vm.verifyLogin();
        return "86" + phone;
    }

    @Test
    public void theVerifiedPhoneIsBoundToTheNewAccountAndTheLoginGoesOn() throws Exception {
        VerifyViewModel vm = bindPhonePage();
        String phone = bind(vm, true);
        await(() -> LoginStatusApi.getInstance().isSign() && !((VerifyUiState) vm.state.getValue()).registerInProgress);
        ShadowLooper.idleMainLooper();
        Object event = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> TimeoutKt.withTimeoutOrNull(1_000, (s, c) -> vm.events.receive(c), cont));
        assertEquals(VerifyViewModel.LOGIN_DONE, event);
        assertTrue(LoginStatusApi.getInstance().isSign());
        assertEquals(phone, AccountService.phone(Long.parseLong(LoginStatusApi.getInstance().getUserId())));
    }

    @Test
    public void aWrongCodeBindsNothingAndStaysOnThePage() throws Exception {
        VerifyViewModel vm = bindPhonePage();
        bind(vm, false);
        await(() -> !((VerifyUiState) vm.state.getValue()).registerInProgress);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(((VerifyUiState) vm.state.getValue()).registerInProgress);
        assertFalse(LoginStatusApi.getInstance().isSign());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
