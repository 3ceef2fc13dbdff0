package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.feature.update.AppUpdateChecker;
import cn.norvavio.ainote.feature.update.AppUpdateType;
import cn.norvavio.ainote.feature.update.DownloadState;

import java.io.File;
import java.nio.file.Files;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import stubserver.StubServer;
import stubserver.UpdateService;

/** The update check against the release server (the app runs 1.11.0), the skip and the APK download. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    public static final byte[] APK = "PK\u0003\u0004 ainote 1.12.0".getBytes();
    private AINoteApplication app;
    private AppComponentImpl graph;

    /** The app checks the stub server's (emptied) release service for updates; the user agreed to the privacy terms. */
    public static AINoteApplication startWithUpdateServer() {
        StubServer server = StubServer.get();
        UpdateService.install(server);
        UpdateService.reset();
        System.setProperty("ainote.update.check.url", server.url() + UpdateService.CHECK);
        AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
        AppRig.consent(app);
        return app;
    }

    /** A package installer that takes the APK the app hands it (a content URI of the APK type). */
    public static void registerInstaller(Application app) throws IntentFilter.MalformedMimeTypeException {
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        ShadowPackageManager packages = Shadows.shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("content");
        filter.addDataType("application/vnd.android.package-archive");
        packages.addIntentFilterForActivity(installer, filter);
    }

    @Before
    public void startApp() {
        app = startWithUpdateServer();
        graph = (AppComponentImpl) EntryPointResolver.resolve(AppComponentImpl.class, app);
        // Set once per process by the login SDK; each test here runs a new application.
        AppContextHolder.instance.context = app;
    }

    @After
    public void clearHost() {
        System.clearProperty("ainote.update.check.url");
    }

    @Test
    public void optionalUpdateSkippedIsNotOfferedAgain() {
        UpdateService.publish("1.12.0", "1.10.0", "faster sync", "2025-06-01", APK);
        UpdateRepository repository = (UpdateRepository) graph.updateRepositoryProvider.get();
        UpdateState offered = repository.checkForUpdate(true);
        assertTrue(offered.showPrompt);
        assertSame(AppUpdateType.Optional, offered.updateInfo.getUpdateType());

        repository.preferences.ignoreVersion(offered.updateInfo.getLatestVersion());
        repository.dialogState.dismiss();
        UpdateState again = repository.checkForUpdate(true);
        assertEquals("1.12.0", again.updateInfo.getLatestVersion());
        assertFalse(again.showPrompt);
    }

    @Test
    public void forcedUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        UpdateService.publish("1.12.0", "1.12.0", "required fix", "2025-06-01", APK);
        registerInstaller(app);

        UpdateRepository repository = (UpdateRepository) graph.updateRepositoryProvider.get();
        UpdateState state = repository.checkForUpdate(true);
        assertSame(AppUpdateType.Force, state.updateInfo.getUpdateType());
        repository.startUpdate(state.updateInfo);

        ApkDownloadInstaller downloader = (ApkDownloadInstaller) graph.apkDownloadInstallerProvider.get();
        long end = System.currentTimeMillis() + 10_000;
        while (!(downloader.getProgressFlow().getValue() instanceof DownloadState.Install) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        File apk = ((DownloadState.Install) downloader.getProgressFlow().getValue()).getApkFile();
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("application/vnd.android.package-archive", started.getType());
        assertEquals("content://" + app.getPackageName() + ".fileprovider/cache/apk_update/ainote_1.12.0.apk", started.getData().toString());
    }

    @Test
    public void versionsCompareByNumberIgnoringTheBuild() {
        AppUpdateChecker checker = (AppUpdateChecker) graph.appUpdateCheckerProvider.get();
        String reply = "{\"code\":10000,\"data\":{\"latest_version\":\"%s\",\"min_version\":\"%s\",\"doc_url\":\"u\",\"update_time\":\"t\"}}";
        assertSame(UpdateNotAvailable.INSTANCE, checker.parseVersionResponse(200, String.format(reply, "1.11.0-99999999", "1.0.0")));
        assertSame(UpdateNotAvailable.INSTANCE, checker.parseVersionResponse(200, String.format(reply, "1.9.9", "1.0.0")));
        assertSame(AppUpdateType.Optional, ((UpdateAvailable) checker.parseVersionResponse(200, String.format(reply, "1.100", "1.11.0"))).info.getUpdateType());
        assertSame(AppUpdateType.Force, ((UpdateAvailable) checker.parseVersionResponse(200, String.format(reply, "1.12.0", "1.11.1"))).info.getUpdateType());
    }
}
