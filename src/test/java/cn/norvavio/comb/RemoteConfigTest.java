package cn.norvavio.comb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.norvavio.apm.ApmRig;
import cn.norvavio.comb.bean.ModuleBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ConfigService;
import stubserver.StubServer;
import unnamed.ConfigManager;
import unnamed.ProjectConfigHolder;

/** Remote config of the app's start against the stub config server: full fetch, diff patched onto the cache, restart. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private static final int PROJECT = 7;
    private Application app;
    private File root;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        root = new File(app.getFilesDir(), "comb");
        StubServer server = StubServer.get();
        ConfigService.install(server);
        ConfigService.reset();
        System.setProperty("comb.host", server.url());
        System.setProperty("comb.cdn.host", server.url());
        System.setProperty("comb.project", String.valueOf(PROJECT));
    }

    @After
    public void tearDown() {
        ApmRig.stop();
    }

    @Test
    public void configIsFetchedInFullThenPatchedThenReadFromTheCacheAfterARestart() throws Exception {
        ConfigService.publish(PROJECT, groups("blue"));
        ConfigManager manager = start();
        manager.requestUpdate(true);
        waitFor(() -> "blue".equals(color(manager)));

        ConfigService.publish(PROJECT, groups("green"));
        manager.requestUpdate(true);
        waitFor(() -> "green".equals(color(manager)));
        assertEquals(1, ConfigService.downloads(PROJECT, "full"));
        assertEquals(1, ConfigService.downloads(PROJECT, "diff"));

        ConfigService.reset();
        ConfigManager restarted = start();
        assertEquals(2, restarted.getCurrentVersion());
        assertEquals("green", color(restarted));
    }

    @Test
    public void aPatchThatDoesNotApplyFallsBackToTheFullDownload() throws Exception {
        ConfigService.publish(PROJECT, groups("blue"));
        ConfigManager manager = start();
        manager.requestUpdate(true);
        waitFor(() -> "blue".equals(color(manager)));
        // The cached copy no longer matches the version the server diffs from, so the patched result
        // fails its md5 check.
        File cached = root.listFiles()[0];
        Files.write(cached.toPath(), new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8)
                .replace("theme", "thyme").getBytes(StandardCharsets.UTF_8));

        ConfigService.publish(PROJECT, groups("green"));
        manager.requestUpdate(true);
        waitFor(() -> "green".equals(color(manager)));

        assertEquals(1, ConfigService.downloads(PROJECT, "diff"));
        assertEquals(2, ConfigService.downloads(PROJECT, "full"));
    }

    /** Starts the app as a new process would; its start builds the config manager. */
    private ConfigManager start() {
        ApmRig.start(app);
        return ConfigManager.instance;
    }

    /** One group with the theme module (id 101), valid for the next hour. */
    private static String groups(String color) {
        long now = System.currentTimeMillis() / 1000;
        return "[{\"mg_id\":1,\"mg_name\":\"ui\",\"modules\":[{\"id\":101,\"name\":\"theme\",\"effective_time\":" + (now - 60)
                + ",\"expire_time\":" + (now + 3600) + ",\"value\":{\"color\":\"" + color + "\",\"size\":12}}]}]";
    }

    private static String color(ConfigManager manager) {
        if (!manager.getProjectConfig().isLoaded()) {
            return null;
        }
        ModuleBean theme = ((ProjectConfigHolder) manager.getProjectConfig()).record.getModule(101);
        return theme == null ? null : theme.getValue("color", "");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
