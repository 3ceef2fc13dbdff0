package cn.norvavio.ainote.feature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.AppUpdateTest.APK;

import android.content.Intent;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubserver.UpdateService;
import unnamed.AppContextHolder;
import unnamed.AppUpdateTest;
import unnamed.DialogHost;
import unnamed.UiNode;

/** The update dialog the home screen shows when the release server offers a newer version (the app runs 1.11.0). */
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
    public void optionalUpdateSkippedIsGoneAndNotOfferedAgain() throws Exception {
        UpdateService.publish("1.12.0", "1.10.0", "faster sync", "2025-06-01", APK);
        start();
        assertTrue(waitFor("New version v1.12.0", true).contains("faster sync"));

        closeDialog(screen());
        assertFalse(waitFor("New version v1.12.0", false).contains("New version v1.12.0"));
        start();
        assertFalse(waitFor("faster sync", true).contains("New version v1.12.0"));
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
