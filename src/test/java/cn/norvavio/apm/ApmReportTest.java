package cn.norvavio.apm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import cn.norvavio.apm.common.file.AttachmentUploadService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import stubserver.ApmService;

/** The APM jobs against the stub report server: Java crash, ANR and attachment uploads. */
@RunWith(RobolectricTestRunner.class)
public class ApmReportTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ApmRig.start(app);
    }

    @After
    public void tearDown() {
        ApmRig.stop();
    }

    @Test
    public void javaCrashIsCaughtWrittenAndUploaded() throws Exception {
        crashOnWorkerThread();

        assertEquals(1, ApmRig.runUploads(app));
        List<ApmService.Upload> uploads = ApmService.uploads();
        assertEquals(1, uploads.size());
        ApmService.Upload upload = uploads.get(0);
        assertTrue(upload.text("data.json").contains("\"baseInfo\""));
        assertTrue(upload.text(ApmRig.entry(upload, ".java_crash")).contains("IllegalStateException: boom"));
        assertEquals(0, ApmRig.reportDir().list().length);
    }

    @Test
    public void reportsTheServerRefusesStayForALaterUpload() throws Exception {
        ApmService.keys("ffffffffffffffff", ApmRig.IV);
        crashOnWorkerThread();

        ApmRig.runUploads(app);

        assertTrue(ApmService.refused() > 0);
        assertTrue(ApmService.uploads().isEmpty());
        assertEquals(2, ApmRig.reportDir().list().length);
    }

    @Test
    public void anrIsWrittenWithItsTraceAndUploadedWhenTheNetworkComesBack() throws Exception {
        // The app's start runs "cs.apm.startAllComponents", which starts the ANR component; the main
        // thread then stops taking messages while its clock runs on.
        ApmRig.waitFor(() -> !shadowOf(Looper.getMainLooper()).isIdle());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        File dir = ApmRig.reportDir();
        ApmRig.waitFor(() -> ApmRig.names(dir).stream().anyMatch(name -> name.endsWith(".anr_trace")));

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", wifi));
        shadowOf(Looper.getMainLooper()).idle();
        ApmRig.waitFor(() -> ApmRig.runUploads(app) > 0);

        ApmService.Upload upload = ApmService.uploads().get(0);
        assertTrue(upload.text(ApmRig.entry(upload, ".anr")).contains(" tid="));
        assertTrue(upload.text(ApmRig.entry(upload, ".anr_trace")).contains("TraceCanary-Watchdog"));
    }

    @Test
    public void attachmentIsEncryptedZippedAndUploaded() throws Exception {
        File log = new File(app.getFilesDir(), "note.log");
        Files.write(log.toPath(), "attached log".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(app, AttachmentUploadService.class)
                .putExtra("ATTACHMENT_ID", "a1b2")
                .putStringArrayListExtra("ATTACHMENT_LIST", new ArrayList<>(Arrays.asList(log.getPath())));

        AttachmentUploadService service = Robolectric.buildIntentService(AttachmentUploadService.class, intent).create().get();
        ApmRig.handle(() -> service.onHandleIntent(intent));

        ApmService.Upload upload = ApmService.uploads().get(0);
        assertEquals(ApmService.ATTACHMENT, upload.route);
        assertEquals("a1b2", upload.attachmentId);
        assertEquals("attached log", upload.text("note.log"));
    }

    private static void crashOnWorkerThread() throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "worker");
        thread.start();
        thread.join();
    }
}
