package cn.norvavio.ainote.ui;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import cn.norvavio.ainote.navigation.Home;
import cn.norvavio.ainote.navigation.Login;
import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.StartupLogger;
import unnamed.StartupRoute;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** Home: the note WebView in place and the offline engine that serves it started (Home starts it in the background). */
    private static void assertHome(AppActivity activity, boolean fromLogin) throws InterruptedException {
        assertEquals(new Home(fromLogin), activity.navController.getCurrentBackStackEntry().toRoute());
        assertTrue(AppRig.root(activity).dump().contains("AndroidView"));
        for (int i = 0; i < 200 && !LongOfflineWrapper.isInitialized(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(LongOfflineWrapper.isInitialized());
    }

    /** A signed-in account, as the login SDK keeps it after a sign-in. */
    private static void signIn() {
        AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
        AppRig.consent(app);
        signedIn = true;
        AppRig.signIn();
    }

    private static boolean signedIn;

    @After
    public void signOut() {
        if (signedIn) {
            ManagerSessionAndUserHandler.Companion.getInstance().removeSafeSession();
            signedIn = false;
        }
        StartupLogger.sharedSink = null;
    }

    @Test
    public void signedInUserStartsAtHome() throws InterruptedException {
        signIn();
        assertHome(AppRig.start(AppRig.launcher()), false);
    }

    @Test
    public void launchExtrasPickTheStartScreen() throws InterruptedException {
        signIn();
        Intent addAccount = AppRig.launcher().putExtra("extra_navigate_to_login", true).putExtra("extra_login_add_account", true);
        assertEquals(new Login(true), AppRig.start(addAccount).navController.getCurrentBackStackEntry().toRoute());
        assertHome(AppRig.start(AppRig.launcher().putExtra("extra_from_login", true)), true);
    }

    @Test
    public void shortcutLaunchParksItsRouteForHome() {
        AppRig.start(AppRig.launcher().putExtra("shortcut_action", StartupRoute.NEW_RECORDING.action));
        assertSame(StartupRoute.NEW_RECORDING, StartupLogger.sharedSink);
    }

    @Test
    public void navigationIntentBeforeTheNavigatorIsDeferredUntilItIsReady() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, AppRig.launcher());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://notes.example/open"));
        controller.get().onNewIntent(link);
        assertSame(link, controller.get().pendingNavigationIntent);
        controller.setup();
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().pendingNavigationIntent);
        Intent later = new Intent(Intent.ACTION_VIEW, Uri.parse("https://notes.example/other"));
        controller.newIntent(later);
        assertNull(controller.get().pendingNavigationIntent);
        assertSame(later, controller.get().getIntent());
    }
}
