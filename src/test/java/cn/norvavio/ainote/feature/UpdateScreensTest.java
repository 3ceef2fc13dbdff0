package cn.norvavio.ainote.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import unnamed.MeasurePolicy;
import unnamed.UiNode;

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

    /** A signed-in user with no local note, whose notes on the server fill its space: the start lands on the redirect page. */
    @Test
    public void fullCloudSpaceLeadsToItsRedirectPage() throws Exception {
        NotesService.install(StubServer.get());
        NotesService.reset();
        NotesService.setQuota(4096);
        CloudSpaceCheckTest.storeNote(2500);
        CloudSpaceCheckTest.storeNote(1596);
        System.setProperty("ainote.access.check.url", StubServer.get().url() + NotesService.ACCESS_CHECK);
        CloudSpaceCheckTest.online(app);
        AppRig.signIn();
        start();
        String upgrade = StubServer.get().url() + NotesService.UPGRADE;
        assertTrue(waitFor(upgrade).contains(upgrade));
        assertEquals(new CloudSpaceFull(upgrade), activity.navController.getCurrentBackStackEntry().toRoute());
    }

    /** True when a progress bar shows at or below the node. */
    private static boolean loading(UiNode node) {
        if (node.measurePolicy instanceof MeasurePolicy && "LinearProgressIndicator".equals(((MeasurePolicy) node.measurePolicy).kind)) {
            return true;
        }
        for (UiNode child : node.children) {
            if (loading(child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Release notes list the server's releases newest first, each with its numbered notes; while they
     * load a progress bar shows, and when the server fails the page shows the cached list.
     */
    @Test
    public void releaseNotesListTheReleasesShowLoadingAndFallBackToTheCache() throws Exception {
        UpdateService.publish("1.10.0", "1.0.0", "dark theme", "2025-05-01", new byte[0]);
        UpdateService.publish("1.11.0", "1.0.0", "faster sync\nnew editor", "2025-06-01", new byte[0]);
        System.setProperty("ainote.changelog.history.url", StubServer.get().url() + UpdateService.HISTORY);
        start();
        activity.navController.navigate(ReleaseNotes.INSTANCE);
        List<String> shown = waitFor("dark theme");
        List<String> order = List.of("v1.11.0  2025-06-01", "faster sync", "2.", "new editor", "v1.10.0  2025-05-01", "dark theme");
        for (int i = 1; i < order.size(); i++) {
            assertTrue(shown.toString(), shown.indexOf(order.get(i - 1)) >= 0 && shown.indexOf(order.get(i - 1)) < shown.indexOf(order.get(i)));
        }
        assertFalse(loading(AppRig.root(activity)));

        // A server that takes the connection and never answers: the page shows the progress bar.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("ainote.changelog.history.url", "http://127.0.0.1:" + silent.getLocalPort() + UpdateService.HISTORY);
            start();
            activity.navController.navigate(ReleaseNotes.INSTANCE);
            for (int i = 0; i < 300 && !loading(AppRig.root(activity)); i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            assertTrue(loading(AppRig.root(activity)));
            assertFalse(screen().contains("dark theme"));
        }
        // Closed, the server refuses the request: the cached releases show.
        shown = waitFor("dark theme");
        assertTrue(shown.toString(), shown.containsAll(order));
        assertFalse(loading(AppRig.root(activity)));
    }
}
