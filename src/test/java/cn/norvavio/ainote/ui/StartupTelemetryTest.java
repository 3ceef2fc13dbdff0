package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import stubserver.TelemetryService;
import unnamed.Logger3;

/** The start-up telemetry that the app's start opens, reporting to the stub telemetry service. */
@RunWith(RobolectricTestRunner.class)
public class StartupTelemetryTest {
    private final AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();

    @Before
    public void reportToTheStubServer() {
        StubServer server = StubServer.get();
        TelemetryService.install(server);
        TelemetryService.register("ainote-test", "s3cret");
        System.setProperty("ainote.telemetry.url", server.url() + TelemetryService.REPORT);
        System.setProperty("ainote.telemetry.app.id", "ainote-test");
        System.setProperty("ainote.telemetry.app.secret", "s3cret");
    }

    @After
    public void close() {
        System.clearProperty("ainote.telemetry.url");
        Logger3.telemetry = null;
        HomeRig.signOut();
    }

    @Test
    public void aStartReportsItsFirstStageOnceAndMarksItSent() throws Exception {
        HomeRig.startHome();
        String session = Logger3.telemetry.processName;
        await(() -> "sent".equals(status(session, "S0")));
        // an accepted report is not sent again
        Thread.sleep(300);
        assertEquals(1, reports(session, "S0"));
    }

    @Test
    public void leavingDuringStartUpReportsItCancelled() throws Exception {
        AppRig.consent(app);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, AppRig.launcher()).setup();
        String session = Logger3.telemetry.processName;
        controller.get().finish();
        controller.pause().stop().destroy();
        await(() -> TelemetryService.reports().stream().anyMatch(r -> r.contains(session) && r.contains("\"cancelled\"") && r.contains("USER_LEFT")));
    }

    @Test
    public void aReportLeftPendingIsSentByTheNextStart() throws Exception {
        System.setProperty("ainote.telemetry.url", "http://127.0.0.1:" + closedPort() + TelemetryService.REPORT);
        HomeRig.startHome().finish();
        String earlier = Logger3.telemetry.processName;
        await(() -> "pending_upload".equals(status(earlier, "S0")));

        System.setProperty("ainote.telemetry.url", StubServer.get().url() + TelemetryService.REPORT);
        app.initialized = false;
        app.initialize();
        await(() -> "sent".equals(status(earlier, "S0")));
        assertEquals(1, reports(earlier, "S0"));
    }

    /** The record status of the stage in the session file, or null. */
    private String status(String session, String stage) throws Exception {
        File file = new File(app.getFilesDir(), "startup_telemetry/sessions.json");
        if (!file.exists()) {
            return null;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        if (!text.endsWith("\n")) {
            // the store is rewriting the file
            return null;
        }
        JSONArray sessions = new JSONObject(text).getJSONArray("sessions");
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject record = sessions.getJSONObject(i);
            JSONArray events = record.getJSONArray("events");
            for (int j = 0; record.getString("session_id").equals(session) && j < events.length(); j++) {
                if (events.getJSONObject(j).optString("stage_id").equals(stage)) {
                    return events.getJSONObject(j).optString("record_status");
                }
            }
        }
        return null;
    }

    /** How many accepted reports carry the stage's node of the session. */
    private static long reports(String session, String stage) {
        List<String> reports = TelemetryService.reports();
        return reports.stream().filter(r -> r.contains("\"" + session + ":" + stage + ":completed\"")).count();
    }

    private static void await(Callable condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private interface Callable {
        boolean holds() throws Exception;
    }

    private static int closedPort() throws java.io.IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
