package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.ui.AppActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.TelemetryService;

@RunWith(RobolectricTestRunner.class)
public class StartupTelemetryTest {

    @After
    public void close() {
        Logger3.telemetry = null;
    }

    /** The recorder as the app's start-up would open it, uploading to the stub server. */
    private static TelemetryRecorder recorder(Context context) {
        StubServer server = StubServer.get();
        TelemetryService.install(server);
        TelemetryService.register("ainote-test", "s3cret");
        TelemetryConfig config = new TelemetryConfig(server.url() + TelemetryService.REPORT, "ainote-test", "s3cret", 32768, 2, true, 0, List.of());
        UploadQueue queue = new UploadQueue(new EndpointConfig(new OkHttpClient(), MediaType.get("application/json")), config, null);
        SessionStore sessions = new SessionStore();
        sessions.pending = (Clock) System::currentTimeMillis;
        sessions.running = new SessionConfig(7L * 24 * 60 * 60 * 1000, 20, 200);
        sessions.store = new ArrayList<>();
        sessions.handle = new File(context.getFilesDir(), "startup_telemetry/sessions.json").getPath();
        ValueSource about = new ValueSource() {
            @Override public Object invoke() { return new UploadConfig2("1.0.0", "arm64-v8a", "test"); }
        };
        return new TelemetryRecorder(sessions, new TelemetryUploader(queue), about, config);
    }

    @Test
    public void leavingDuringStartUpReportsItCancelled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TelemetryRecorder telemetry = recorder(context);
        Logger3.telemetry = telemetry;
        telemetry.start("S0", null, null);

        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, AppRig.launcher()).setup();
        controller.get().finish();
        controller.pause().stop().destroy();

        String last = "";
        for (int i = 0; i < 100 && !last.contains("cancelled"); i++) {
            Thread.sleep(50);
            List<String> reports = TelemetryService.reports();
            last = reports.isEmpty() ? "" : reports.get(reports.size() - 1);
        }
        assertTrue(last, last.contains("\"cancelled\"") && last.contains("USER_LEFT"));
    }
}
