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

/** Remote config of the app's starts against the stub config server: full fetch, diff patched onto the cache, server failing. */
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
        System.setProperty("comb.project", String.valueOf(PROJECT));
    }

    @After
    public void tearDown() {
        ApmRig.stop();
    }

    @Test
    public void aStartFetchesTheConfigTheNextAppliesTheDiffAndWhenTheServerFailsTheCacheServes() throws Exception {
        ConfigService.publish(PROJECT, groups("blue"));
        ConfigManager manager = start();
        waitFor(() -> "blue".equals(color(manager)));

        ConfigService.publish(PROJECT, groups("green"));
        minimumIntervalPassed(manager);
        ConfigManager next = start();
        waitFor(() -> "green".equals(color(next)));
        assertEquals(1, ConfigService.downloads(PROJECT, "full"));
        assertEquals(1, ConfigService.downloads(PROJECT, "diff"));

        // the server no longer serves the project
        ConfigService.reset();
        minimumIntervalPassed(next);
        ConfigManager offline = start();
        assertEquals(2, offline.getCurrentVersion());
        assertEquals("green", color(offline));
    }

    @Test
    public void aPatchThatDoesNotApplyFallsBackToTheFullDownload() throws Exception {
        ConfigService.publish(PROJECT, groups("blue"));
        ConfigManager manager = start();
        waitFor(() -> "blue".equals(color(manager)));
        // The cached copy no longer matches the version the server diffs from, so the patched result
        // fails its md5 check.
        File cached = root.listFiles()[0];
        Files.write(cached.toPath(), new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8)
                .replace("theme", "thyme").getBytes(StandardCharsets.UTF_8));

        ConfigService.publish(PROJECT, groups("green"));
        minimumIntervalPassed(manager);
        ConfigManager next = start();
        waitFor(() -> "green".equals(color(next)));

        assertEquals(1, ConfigService.downloads(PROJECT, "diff"));
        assertEquals(2, ConfigService.downloads(PROJECT, "full"));
    }

    /** The manager asks at most once in ten minutes; this moves its record of the last request back by that much. */
    private void minimumIntervalPassed(ConfigManager manager) {
        String key = manager.buildKey("last_update_data_time");
        android.content.SharedPreferences prefs = app.getSharedPreferences("comb_config_all", 4);
        prefs.edit().putLong(key, prefs.getLong(key, 0L) - 600_000L).commit();
    }

    /** Starts the app as a new process would; its start builds the config manager and asks for the config. */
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
