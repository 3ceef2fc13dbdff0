package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.feature.shareimport.ShareImportActivity;
import cn.norvavio.ainote.feature.shareimport.ShareImportActivityTest;
import cn.norvavio.ainote.navigation.Home;
import cn.norvavio.ainote.navigation.Login;
import cn.norvavio.ainote.navigation.OnlineWebView;
import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.longofflinejni.fileManager.FileManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.NotesService;
import stubserver.StubServer;
import unnamed.BackPressHandler;
import unnamed.CloudSpaceCheckTest;
import unnamed.DownloadExecutors;
import unnamed.HomeNotePage;
import unnamed.Logger3;
import unnamed.StorageDir;
import unnamed.WebViewBridge;

/** The home screen's note page: loaded from the installed offline package, its requests served and its bridge calls answered. */
@RunWith(RobolectricTestRunner.class)
public class HomeNotePageTest {
    private AppActivity activity;
    private WebView webView;

    /** Starts the app for a signed-in user and waits until the home WebView has loaded a page. */
    private void startHome() throws Exception {
        startHome(AppRig.launcher());
    }

    private ActivityController<AppActivity> startHome(Intent launcher) throws Exception {
        ActivityController<AppActivity> controller = HomeRig.startHomeController(launcher);
        activity = controller.get();
        webView = HomeRig.homeWebView(activity);
        HomeRig.awaitPageLoad(webView);
        return controller;
    }

    @After
    public void signOut() {
        HomeRig.signOut();
        NotesService.reset();
    }

    private WebResourceResponse request(String url) {
        return shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView,
                HomeRig.request(url, "GET", Collections.emptyMap(), url.equals(shadowOf(webView).getLastLoadedUrl())));
    }

    private static String body(WebResourceResponse response) throws Exception {
        return new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Calls the page bridge as the page does; the JSON its callback was called with. */
    private JSONObject call(String method) throws Exception {
        return call(method, new JSONObject().put("event", "shellReady"));
    }

    private JSONObject call(String method, JSONObject params) throws Exception {
        return call("note_mobile_query", method, params);
    }

    private JSONObject call(String bridgeName, String method, JSONObject params) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(bridgeName);
        bridge.getClass().getMethod("invoke", String.class)
                .invoke(bridge, new JSONObject().put("method", method).put("params", params).put("callback", "cb").toString());
        ShadowLooper.idleMainLooper();
        return HomeRig.lastCallback(webView);
    }

    @Test
    public void homeLoadsTheNotePageFromThePackage() throws Exception {
        startHome();
        String url = shadowOf(webView).getLastLoadedUrl();
        assertNotNull(url);
        assertEquals("/l/home", Uri.parse(url).getPath());
        WebResourceResponse page = request(url);
        assertEquals("text/html", page.getMimeType());
        assertTrue(body(page).contains("离线包 n"));
    }

    /**
     * A signed-in user whose note is only on the server: the engine started with the user's
     * session pulls it, and the note page loads without waiting out the notes sync.
     */
    @Test
    public void homeStartsTheEngineWithTheUsersSession() throws Exception {
        NotesService.install(StubServer.get());
        CloudSpaceCheckTest.storeNote(10);
        AppRig.consent((AINoteApplication) RuntimeEnvironment.getApplication());
        AppRig.signIn();
        activity = AppRig.build(AppRig.launcher());
        webView = HomeRig.homeWebView(activity);
        HomeRig.awaitPageLoad(webView);
        assertNotNull(shadowOf(webView).getLastLoadedUrl());
        assertEquals("1", FileManager.getLocalFiles("1001").get(0).getFileId());
    }

    @Test
    public void pageBridgeCallsAreAnswered() throws Exception {
        startHome();
        assertEquals("ok", call("note.setup").getString("callstatus"));
        assertEquals("android_64", call("common.platform.getInfo").getJSONObject("result").getString("platform"));
        assertEquals("1001", call("user.getInfo").getJSONObject("result").getString("userId"));
        JSONObject unknown = call("no.such.method");
        assertEquals("fail", unknown.getString("callstatus"));
        assertEquals("unsupported_method", unknown.getString("err"));
    }

    @Test
    public void clipboardBridgeWritesReadsAndClears() throws Exception {
        startHome();
        JSONObject copy = new JSONObject().put("text", "hello").put("html", "<b>hello</b>")
                .put("image", "data:image/png;base64,AA==").put("kdocs-info", "{\"id\":1}");
        assertEquals("ok", call("WoClientBridge", "clipboard.write", copy).getString("callstatus"));
        JSONObject read = call("WoClientBridge", "clipboard.read", new JSONObject()).getJSONObject("result");
        for (String key : new String[]{"text", "html", "image", "kdocs-info"}) {
            assertEquals(copy.getString(key), read.getString(key));
        }
        // Another app's copy doesn't bring back the page's image.
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("other", "copied"));
        read = call("WoClientBridge", "clipboard.read", new JSONObject()).getJSONObject("result");
        assertEquals("copied", read.getString("text"));
        assertFalse(read.has("image"));
        assertEquals("ok", call("WoClientBridge", "clipboard.clear", new JSONObject()).getString("callstatus"));
        assertEquals("", call("WoClientBridge", "clipboard.read", new JSONObject()).getJSONObject("result").getString("text"));
    }

    @Test
    public void ipcRequestIsAnswered() throws Exception {
        startHome();
        JSONObject reply = new JSONObject(body(request("https://www.notes.example/ipc/note_list.get_pull_completed_stats")));
        assertEquals(0, reply.getInt("code"));
    }

    /** The page reads a file through /ipc/localfile: one of the app's files is served, one elsewhere is not. */
    @Test
    public void localFileRequestServesOnlyTheAppsFiles() throws Exception {
        startHome();
        File inside = new File(activity.getFilesDir(), "note_image.txt");
        Files.write(inside.toPath(), "inside".getBytes(StandardCharsets.UTF_8));
        File outside = new File(activity.getCacheDir(), "other.txt");
        Files.write(outside.toPath(), "outside".getBytes(StandardCharsets.UTF_8));
        assertEquals("inside", body(localFile(inside)));
        assertFalse(body(localFile(outside)).contains("outside"));
    }

    private WebResourceResponse localFile(File file) throws Exception {
        String json = new JSONObject().put("path", file.getPath()).toString();
        String encoded = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        return shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, HomeRig.request(
                "https://www.notes.example/ipc/localfile", "POST", Collections.singletonMap("x-request-body", encoded), false));
    }

    /** The page asks to share the logs: Home asks the user; Cancel closes the dialog, Share opens the share sheet with the zipped logs. */
    @Test
    public void logShareDialogSharesTheZippedLogs() throws Exception {
        startHome();
        String ask = "Share the app logs to help us find the problem?";
        assertEquals(0, new JSONObject(body(request("https://www.notes.example/ipc/note_log.share"))).getInt("code"));
        ShadowLooper.idleMainLooper();
        assertTrue(AppRig.root(activity).click("Cancel"));
        ShadowLooper.idleMainLooper();
        assertFalse(AppRig.root(activity).texts().contains(ask));

        request("https://www.notes.example/ipc/note_log.share");
        ShadowLooper.idleMainLooper();
        assertTrue(AppRig.root(activity).click("Share"));
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/zip", send.getType());
        String zip = ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment();
        try (ZipFile logs = new ZipFile(new File(activity.getCacheDir(), zip))) {
            assertNotNull(logs.getEntry("version_info.txt"));
        }
        assertFalse(AppRig.root(activity).texts().contains(ask));
    }

    @Test
    public void webLogoutGoesToLogin() throws Exception {
        startHome();
        JSONObject reply = new JSONObject(body(request("https://www.notes.example/ipc/auth.logout")));
        assertEquals(0, reply.getInt("code"));
        ShadowLooper.idleMainLooper();
        assertFalse(LongOfflineWrapper.isInitialized());
        assertEquals(new Login(false), activity.navController.getCurrentBackStackEntry().toRoute());
    }

    /** Runs the share sheet, starts Home from the intent it opens and lets the page listen for shared requests. */
    private ActivityController<AppActivity> shareAndOpen(Intent send) throws Exception {
        ShareImportActivity share = ShareImportActivityTest.runShare(send);
        ActivityController<AppActivity> controller = startHome(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        call("event.addEventListener", new JSONObject().put("eventName", HomeNotePage.SHARE_IMPORT_EVENT).put("callback", "onShare"));
        File pending = StorageDir.getPendingShareStore(activity).pendingFile(share.requestId);
        for (int i = 0; i < 100 && pending.exists(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertFalse(pending.exists());
        return controller;
    }

    /** Two shares in a row, the first Home closed in between: each reaches the page that is showing. */
    @Test
    public void sharesInARowReachThePageShowing() throws Exception {
        ActivityController<AppActivity> first = shareAndOpen(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "meeting at 10"));
        WebView firstPage = webView;
        String script = shadowOf(firstPage).getLastEvaluatedJavascript();
        assertTrue(script.contains("onShare") && script.contains("meeting at 10"));
        first.pause().stop().destroy();

        ArrayList<Uri> images = new ArrayList<>();
        images.add(ShareImportActivityTest.shared("a.jpg", "A"));
        images.add(ShareImportActivityTest.shared("b.jpg", "B"));
        shareAndOpen(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg").putParcelableArrayListExtra(Intent.EXTRA_STREAM, images));
        script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script.contains("onShare") && script.contains("a.jpg") && script.contains("b.jpg"));
        assertFalse(shadowOf(firstPage).getLastEvaluatedJavascript().contains("a.jpg"));
    }

    /**
     * Back on the home page asks the page first; with no answer from it, the page the user came
     * from (the app's own back stack) loads; at its root, a second press closes the app.
     */
    @Test
    public void backGoesBackInThePageBeforeLeaving() throws Exception {
        startHome();
        String home = shadowOf(webView).getLastLoadedUrl();
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                HomeRig.request("https://www.notes.example/l/note-2", "GET", Collections.emptyMap(), true)));
        assertEquals("/l/note-2", Uri.parse(shadowOf(webView).getLastLoadedUrl()).getPath());

        activity.onBackPressed();
        assertEquals(BackPressHandler.BACK_SCRIPT, shadowOf(webView).getLastEvaluatedJavascript());
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        assertEquals(home, shadowOf(webView).getLastLoadedUrl());

        activity.onBackPressed();
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openOnlineOpensTheOnlineWebViewRoute() throws Exception {
        startHome();
        WebViewBridge bridge = (WebViewBridge) shadowOf(webView).getJavascriptInterface("note_mobile_query");
        bridge.invoke("{\"method\":\"common.webview.openOnline\",\"params\":{\"url\":\"https://www.notes.example/help\"},\"callback\":\"cb\"}");
        for (int i = 0; i < 10 && activity.navController.getCurrentBackStackEntry().toRoute() instanceof Home; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(new OnlineWebView("https://www.notes.example/help"), activity.navController.getCurrentBackStackEntry().toRoute());
        // The process-wide recomposer's frame is still queued on the main looper, which the next test starts empty.
        ShadowLooper.idleMainLooper();
    }

    /** The renderer's end as the WebView reports it: crashed. */
    private static RenderProcessGoneDetail crash() {
        return new RenderProcessGoneDetail() {
            public boolean didCrash() { return true; }
            public int rendererPriorityAtExit() { return WebView.RENDERER_PRIORITY_BOUND; }
        };
    }

    /**
     * The home WebView's renderer crashes on the loaded page: the app handles it, the dead WebView leaves the
     * window and is destroyed, and Home shows a new one, into which the home page is launched again with the
     * user's notes; it is shown once its page has finished.
     */
    @Test
    public void aCrashedRendererGivesHomeANewWebViewWithTheHomePage() throws Exception {
        startHome();
        String notes = body(request("https://www.notes.example/ipc/note_list.get_pull_completed_stats"));
        WebView dead = webView;
        assertTrue(shadowOf(dead).getWebViewClient().onRenderProcessGone(dead, crash()));
        assertNull(dead.getParent());
        assertTrue(shadowOf(dead).wasDestroyCalled());

        ShadowLooper.idleMainLooper();
        webView = AppRig.root(activity).findView(WebView.class);
        assertNotSame(dead, webView);
        HomeRig.awaitPageLoad(webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("/l/home", Uri.parse(url).getPath());
        assertEquals(notes, body(request("https://www.notes.example/ipc/note_list.get_pull_completed_stats")));
        assertEquals(View.INVISIBLE, webView.getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    /** A renderer lost while Home is still starting ends the start as failed, for that reason; no new WebView is made. */
    @Test
    public void aRendererLostDuringTheStartFailsTheStart() throws Exception {
        activity = HomeRig.startHomeController(AppRig.launcher()).get();
        webView = HomeRig.homeWebView(activity);
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertFalse(Logger3.telemetry.finished);
        assertTrue(shadowOf(webView).getWebViewClient().onRenderProcessGone(webView, crash()));
        assertTrue(Logger3.telemetry.finished);
        // The session's last report, as the session file keeps it.
        JSONArray sessions = new JSONObject(new String(Files.readAllBytes(new File(activity.getFilesDir(),
                "startup_telemetry/sessions.json").toPath()), StandardCharsets.UTF_8)).getJSONArray("sessions");
        JSONObject session = sessions.getJSONObject(sessions.length() - 1);
        assertEquals(Logger3.telemetry.processName, session.getString("session_id"));
        JSONArray events = session.getJSONArray("events");
        String report = new String(Base64.getDecoder().decode(events.getJSONObject(events.length() - 1).getString("envelope_raw_b64")), StandardCharsets.UTF_8);
        assertTrue(report.contains("\"result\":\"failed\"") && report.contains("\"result_code\":\"RENDER_PROCESS_GONE\""));
        ShadowLooper.idleMainLooper();
        assertSame(webView, AppRig.root(activity).findView(WebView.class));
    }

    /** A download the page starts with no app to open it leaves the app running: the download thread survives. */
    @Test
    public void aDownloadNoAppCanOpenIsDropped() throws Exception {
        startHome();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Thread worker = DownloadExecutors.executor.submit(Thread::currentThread).get();
        shadowOf(webView).getDownloadListener().onDownloadStart("https://files.example/notes.pdf", "", "", "application/pdf", 10);
        assertSame(worker, DownloadExecutors.executor.submit(Thread::currentThread).get());
    }

    @Test
    public void noInstalledPackageLoadsNoPage() throws Exception {
        // The built-in package can't be copied out for installing: a directory holds its place.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "builtin_pkg_hybrid-n.7z").mkdirs());
        startHome();
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }
}
