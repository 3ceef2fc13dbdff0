package cn.norvavio.ainote.feature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.AppUpdateTest.APK;

import android.content.Intent;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.navigation.About;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.UpdateService;
import unnamed.AppComponentImpl;
import unnamed.AppContextHolder;
import unnamed.AppUpdateTest;
import unnamed.DialogHost;
import unnamed.EntryPointResolver;
import unnamed.UiNode;
import unnamed.UpdateRepository;
import unnamed.UpdateState;

/** The update dialog the home screen and the settings update entry show when the release server offers a newer version (the app runs 1.11.0). */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private AINoteApplication app;
    private AppActivity activity;

    @Before
    public void signIn() {
        app = AppUpdateTest.startWithUpdateServer();
        AppContextHolder.instance.context = app;
        AppRig.signIn();
    }

    @After
    public void signOut() {
        System.clearProperty("ainote.update.check.url");
        ManagerSessionAndUserHandler.Companion.getInstance().removeSafeSession();
        LongOfflineWrapper.destroyGlobalInstance();
    }

    private void start() {
        activity = AppRig.build(AppRig.launcher());
    }

    private UiNode screen() {
        return AppRig.root(activity);
    }

    /** Runs the main looper until the screen shows (or stops showing) the text, or a few seconds have passed. */
    private List<String> waitFor(String text, boolean shown) throws InterruptedException {
        for (int i = 0; i < 200 && screen().texts().contains(text) != shown; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return screen().texts();
    }

    /** Runs the main looper, its clock moving on, until the condition holds or a few seconds have passed (for the check off the main thread). */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Closes the dialog the way back or a tap outside does: its dismiss request. */
    private void closeDialog(UiNode node) {
        if (node.modifier instanceof DialogHost.DialogElement) {
            ((DialogHost.DialogElement) node.modifier).onDismissRequest.invoke();
        }
        for (UiNode child : node.children) {
            closeDialog(child);
        }
    }

    @Test
    public void optionalUpdateShowsVersionAndNotesAndSkippedIsNotOfferedAgain() throws Exception {
        UpdateService.publish("1.11.0", "1.0.0", "dark theme", "2025-05-01", APK);
        UpdateService.publish("1.12.0", "1.10.0", "faster sync\nnew editor", "2025-06-01", APK);
        start();
        List<String> shown = waitFor("New version v1.12.0", true);
        assertTrue(shown.toString(), shown.containsAll(List.of("faster sync", "new editor")));
        assertFalse(shown.contains("dark theme"));

        closeDialog(screen());
        assertFalse(waitFor("New version v1.12.0", false).contains("New version v1.12.0"));
        start();
        assertFalse(waitFor("faster sync", true).contains("New version v1.12.0"));
    }

    /** The running version is the latest release: the check runs and the home screen shows no dialog. */
    @Test
    public void currentVersionGetsNoDialog() throws Exception {
        UpdateService.publish("1.10.0", "1.0.0", "older", "2025-04-01", APK);
        UpdateService.publish("1.11.0", "1.0.0", "dark theme", "2025-05-01", APK);
        UpdateRepository repository = (UpdateRepository) ((AppComponentImpl) EntryPointResolver.resolve(AppComponentImpl.class, app)).updateRepositoryProvider.get();
        Object before = repository.readOnlyState.getValue();
        start();
        idleUntil(() -> repository.readOnlyState.getValue() != before && !((UpdateState) repository.readOnlyState.getValue()).checking);
        ShadowLooper.idleMainLooper();
        assertFalse(((UpdateState) repository.readOnlyState.getValue()).checking);
        assertFalse(screen().texts().toString(), screen().texts().contains("New version v1.11.0"));
    }

    /** About's "Check for updates" runs the check: the latest version gets a toast, a newer one the update dialog. */
    @Test
    public void settingsEntryChecksAndOffersTheUpdate() throws Exception {
        start();
        activity.navController.navigate(About.INSTANCE);
        assertTrue(waitFor("Check for updates", true).contains("Check for updates"));
        assertTrue(screen().click("Check for updates"));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You have the latest version.", ShadowToast.getTextOfLatestToast());

        UpdateService.publish("1.12.0", "1.10.0", "faster sync", "2025-06-01", APK);
        assertTrue(screen().click("Check for updates"));
        assertTrue(waitFor("New version v1.12.0", true).contains("faster sync"));
        closeDialog(screen());
        assertFalse(waitFor("New version v1.12.0", false).contains("New version v1.12.0"));
    }

    /** The release server can't be reached: the settings check says it failed and shows no dialog. */
    @Test
    public void settingsCheckThatFailsSaysSo() throws Exception {
        start();
        activity.navController.navigate(About.INSTANCE);
        waitFor("Check for updates", true);
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ainote.update.check.url", "http://127.0.0.1:" + closed.getLocalPort() + UpdateService.CHECK);
        }
        assertTrue(screen().click("Check for updates"));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not check for updates. Please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen().texts().toString().contains("New version"));
    }

    /** "Not now" on a forced update closes the home screen's dialog, as the about page's does. */
    @Test
    public void forcedUpdatePutOffClosesTheHomeDialog() throws Exception {
        UpdateService.publish("1.12.0", "1.12.0", "required fix", "2025-06-01", APK);
        start();
        String notice = "This update is required to keep using the app.";
        List<String> shown = waitFor(notice, true);
        assertTrue(shown.toString(), shown.containsAll(List.of("Update required", notice)));
        assertTrue(screen().click("Not now"));
        assertFalse(waitFor(notice, false).contains(notice));
    }

    @Test
    public void forcedUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        UpdateService.publish("1.12.0", "1.12.0", "required fix", "2025-06-01", APK);
        AppUpdateTest.registerInstaller(app);
        start();
        String notice = "This update is required to keep using the app.";
        assertTrue(waitFor(notice, true).contains(notice));
        closeDialog(screen());
        assertTrue(waitFor(notice, false).contains(notice));

        assertTrue(screen().click("Update now"));
        Intent started = null;
        for (int i = 0; i < 500 && (started == null || !Intent.ACTION_VIEW.equals(started.getAction())); i++) {
            Thread.sleep(20);
            started = Shadows.shadowOf(app).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", started.getType());
        assertEquals("content://" + app.getPackageName() + ".fileprovider/cache/apk_update/ainote_1.12.0.apk", started.getData().toString());
        assertArrayEquals(APK, Files.readAllBytes(new File(app.getCacheDir(), "apk_update/ainote_1.12.0.apk").toPath()));
        String ready = "The update is downloaded. Install it to finish.";
        assertTrue(waitFor(ready, true).contains(ready));
    }
}
