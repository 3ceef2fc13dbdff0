package cn.norvavio.ainote.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.navigation.CloudSpaceFull;
import cn.norvavio.ainote.navigation.ReleaseNotes;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.NotesService;
import stubserver.StubServer;
import stubserver.UpdateService;
import unnamed.CloudSpaceCheckTest;

/** The cloud-space-full and release-notes screens, as the started app shows them. */
@RunWith(RobolectricTestRunner.class)
public class UpdateScreensTest {
    private AINoteApplication app;
    private AppActivity activity;

    @Before
    public void consent() {
        StubServer server = StubServer.get();
        UpdateService.install(server);
        UpdateService.reset();
        app = (AINoteApplication) RuntimeEnvironment.getApplication();
        AppRig.consent(app);
    }

    @After
    public void clearHost() {
        System.clearProperty("ainote.changelog.history.url");
        System.clearProperty("ainote.access.check.url");
        ManagerSessionAndUserHandler.Companion.getInstance().removeSafeSession();
        LongOfflineWrapper.destroyGlobalInstance();
    }

    private void start() {
        activity = AppRig.build(AppRig.launcher());
    }

    private List<String> screen() {
        return AppRig.root(activity).texts();
    }

    /** Runs the main looper until the screen shows text, or a few seconds have passed. */
    private List<String> waitFor(String text) throws InterruptedException {
        for (int i = 0; i < 300 && !screen().contains(text); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return screen();
    }

    /** A signed-in user with no local note and a full cloud space: the start lands on the redirect page. */
    @Test
    public void fullCloudSpaceLeadsToItsRedirectPage() throws Exception {
        NotesService.install(StubServer.get());
        NotesService.reset();
        NotesService.setQuota(0);
        System.setProperty("ainote.access.check.url", StubServer.get().url() + NotesService.ACCESS_CHECK);
        CloudSpaceCheckTest.online(app);
        AppRig.signIn();
        start();
        String upgrade = StubServer.get().url() + NotesService.UPGRADE;
        assertTrue(waitFor(upgrade).contains(upgrade));
        assertEquals(new CloudSpaceFull(upgrade), activity.navController.getCurrentBackStackEntry().toRoute());
    }

    @Test
    public void releaseNotesAreShownAndFromCacheWithTheServerDown() throws Exception {
        UpdateService.publish("1.11.0", "1.0.0", "dark theme", "2025-05-01", new byte[0]);
        System.setProperty("ainote.changelog.history.url", StubServer.get().url() + UpdateService.HISTORY);
        start();
        activity.navController.navigate(ReleaseNotes.INSTANCE);
        assertTrue(waitFor("dark theme").contains("v1.11.0  2025-05-01"));

        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ainote.changelog.history.url", "http://127.0.0.1:" + closed.getLocalPort() + UpdateService.HISTORY);
        }
        start();
        activity.navController.navigate(ReleaseNotes.INSTANCE);
        assertTrue(waitFor("dark theme").contains("dark theme"));
    }
}
