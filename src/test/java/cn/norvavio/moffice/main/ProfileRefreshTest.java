package cn.norvavio.moffice.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.feature.account.profile.UserProfile;
import cn.norvavio.moffice.main.core.LoginStatusApi;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AiSettingViewModel;
import unnamed.AppComponentImpl;
import unnamed.EntryPointResolver;
import unnamed.LoginSdkInitializer;
import unnamed.SettingsEntryPoint;
import unnamed.UserProfileNotifier;

/** The settings' profile refresh against the stub login server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRefreshTest {
    /** The device keeps another user's profile: the refresh (not forced) leaves it and gives null, it doesn't throw. */
    @Test
    public void aRefreshForAnotherUserThanTheCachedOneKeepsTheCache() {
        AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
        AppComponentImpl component = (AppComponentImpl) EntryPointResolver.resolve(SettingsEntryPoint.class, app);
        ((LoginSdkInitializer) component.loginSdkInitializerProvider.get()).initSdk(app);
        LoginKit.start(app);
        LoginStatusApi.getInstance().logoutStatus();
        SessionJobsTest.signIn();
        UserProfileNotifier.save(app, new UserProfile("Other", "", "999", null, false, false, false, false));
        AiSettingViewModel settings = (AiSettingViewModel) ((Function1) component.viewModelProviders.get(AiSettingViewModel.class)).invoke(null);

        assertNull(settings.userInfoController.userRepository.refreshProfile(false));
        assertEquals("999", UserProfileNotifier.get(app).getUserId());
    }
}
