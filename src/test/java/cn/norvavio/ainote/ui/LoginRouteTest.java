package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.R;
import cn.norvavio.ainote.navigation.Login;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.UiNode;

/** The login route of the started app: the real login screen and its phone sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginRouteTest {

    /** A new user: no account left signed in by an earlier test of the process. */
    @Before
    public void signedOut() {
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

    @Test
    public void logInOpensThePhoneSignInPage() {
        // the user agreed to the privacy terms, so the app started its login SDK
        AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("privacy_consent_gate", 0).edit().putString("privacy_consent_gate_state", "granted").commit();
        app.initialize();
        AppActivity activity = start();
        assertTrue(root(activity).click("Log in"));
        ShadowLooper.idleMainLooper();
        WebView webView = (WebView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
        assertTrue(Shadows.shadowOf(webView).getLastLoadedUrl().contains("scene=phone"));
    }
}
