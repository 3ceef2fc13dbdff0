package cn.norvavio.ainote.feature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.compose.ui.platform.ComposeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import stubserver.StubServer;
import stubserver.UpdateService;
import unnamed.AppContextHolder;
import unnamed.DialogHost;
import unnamed.UiNode;

/** The update dialog the home screen shows when the release server offers a newer version (the app runs 1.11.0). */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private static final byte[] APK = "PK\u0003\u0004 ainote 1.12.0".getBytes();
    private AINoteApplication app;
    private AppActivity activity;

    @Before
    public void signIn() {
        StubServer server = StubServer.get();
        UpdateService.install(server);
        UpdateService.reset();
        System.setProperty("ainote.update.check.url", server.url() + UpdateService.CHECK);
        app = (AINoteApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("privacy_consent_gate", 0).edit().putString("privacy_consent_gate_state", "granted").commit();
        app.initialize();
        AppContextHolder.instance.context = app;
        ManagerSessionAndUserHandler.Companion.getInstance().parseLoginSafeSession(Arrays.asList(
                "kso_sid=sid-1; Domain=.notes.example; Path=/", "uid=1001; Domain=.notes.example; Path=/"));
    }

    @After
    public void signOut() {
        System.clearProperty("ainote.update.check.url");
        ManagerSessionAndUserHandler.Companion.getInstance().removeSafeSession();
        LongOfflineWrapper.destroyGlobalInstance();
    }

    private void start() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(AppActivity.class, launcher).setup().get();
    }

    private ComposeView view() {
        return (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Runs the main looper until the screen shows (or stops showing) the text, or a few seconds have passed. */
    private List<String> waitFor(String text, boolean shown) throws InterruptedException {
        for (int i = 0; i < 200 && view().getRoot().texts().contains(text) != shown; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return view().getRoot().texts();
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

        closeDialog(view().getRoot());
        assertFalse(waitFor("New version v1.12.0", false).contains("New version v1.12.0"));
        start();
        assertFalse(waitFor("faster sync", true).contains("New version v1.12.0"));
    }

    @Test
    public void forcedUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        UpdateService.publish("1.12.0", "1.12.0", "required fix", "2025-06-01", APK);
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        ShadowPackageManager packages = Shadows.shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("content");
        filter.addDataType("application/vnd.android.package-archive");
        packages.addIntentFilterForActivity(installer, filter);
        start();
        String notice = "This update is required to keep using the app.";
        assertTrue(waitFor(notice, true).contains(notice));
        closeDialog(view().getRoot());
        assertTrue(waitFor(notice, false).contains(notice));

        assertTrue(view().getRoot().click("Update now"));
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
