package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import cn.norvavio.ainote.core.offline.OfflineResourceManager;
import cn.norvavio.longofflinejni.LongOfflineWrapper;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home note's launch URL from the offline engine and the page the engine serves for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeNoteLaunchTest {
    private Application app;

    @Before
    public void startEngine() {
        app = RuntimeEnvironment.getApplication();
        LongOfflineWrapper.initializeGlobalInstance(app, "https://www.notes.example", "", "", "", "", "", "", "", "", "");
    }

    @After
    public void stopEngine() {
        LongOfflineWrapper.destroyGlobalInstance();
    }

    private void installBuiltinPackage() {
        assertTrue(new OfflineResourceHolder(new OfflineResourceManager(app)).installBuiltinPackage(new BuiltinPackageRequest(null)));
    }

    private LaunchInfoResult requestLaunchInfo() throws Exception {
        UserSessionStore store = new UserSessionStore(app);
        return (LaunchInfoResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.requestLaunchInfo(cont));
    }

    private static WebResourceRequest pageRequest(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void builtinPackageInstalls() {
        OfflineResourceManager manager = new OfflineResourceManager(app);
        assertFalse(manager.isResourceAvailable("n"));
        installBuiltinPackage();
        assertTrue(manager.isResourceAvailable("n"));
        assertEquals(manager.availability.signature(),
                JsonHelper.getPreferences(app).getString("installed_builtin_offline_pkg_signature", null));
    }

    @Test
    public void homeNoteOpensFromTheInstalledPackage() throws Exception {
        installBuiltinPackage();
        String url = ((LaunchInfoSuccess) requestLaunchInfo()).info.url;
        Uri uri = Uri.parse(url);
        assertEquals("www.notes.example", uri.getHost());
        assertEquals("/l/home", uri.getPath());
        assertEquals("hybrid", uri.getQueryParameter("openEnv"));

        WebResourceResponse page = LongOfflineWrapper.handleRequestInterception(pageRequest(url), url, null);
        assertEquals("text/html", page.getMimeType());
        String html = new String(page.getData().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("离线包 n"));
    }

    /** A launch cut short while it waits for the first ready note leaves auto-update as the user set it (on). */
    @Test
    public void launchCutShortTurnsAutoUpdateBackOn() throws Exception {
        HomeNoteLauncher launcher = new HomeNoteLauncher(app, new UserSessionStore(app),
                (CloudSpaceChecker) new AppComponentImpl(new AppContextHolder(app)).cloudSpaceCheckerProvider.get());
        LoginStateListener listener = nickName -> { };
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                TimeoutKt.withTimeoutOrNull(500L, (inner, c) -> launcher.launchNote(null, listener, true, c), cont));
        assertFalse(LongOfflineWrapper.isAutoUpdateDisabled());
    }

    @Test
    public void noPackageNoLaunchInfo() throws Exception {
        LaunchInfoResult result = requestLaunchInfo();
        assertTrue(result.toString(), result instanceof LaunchInfoFailure);
    }
}
