package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.navigation.About;
import cn.norvavio.ainote.navigation.AccountSecurity;
import cn.norvavio.ainote.navigation.Feedback;
import cn.norvavio.ainote.navigation.Home;
import cn.norvavio.ainote.navigation.OpenSourceNotices;
import cn.norvavio.ainote.navigation.Profile;
import cn.norvavio.ainote.navigation.ReleaseNotes;
import cn.norvavio.ainote.navigation.Settings;
import cn.norvavio.ainote.navigation.SettingsHybridPage;
import cn.norvavio.ainote.navigation.ThemeMode;
import cn.norvavio.longofflinejni.LongOfflineWrapper;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import stubserver.FeedbackService;
import stubserver.StubServer;
import stubserver.UpdateService;
import unnamed.AppComponentImpl;
import unnamed.AppTheme;
import unnamed.AppUpdateTest;
import unnamed.EntryPointResolver;
import unnamed.JsonHelper;
import unnamed.SecurityJsBridge;
import unnamed.ThemeManager;
import unnamed.UiNode;
import unnamed.UpdateRepository;
import unnamed.WpsJsBridge;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    private AppActivity activity;

    @Before
    public void startSignedIn() {
        // The app's update checks go to the stub release server, which offers no newer release yet.
        StubServer server = StubServer.get();
        UpdateService.install(server);
        UpdateService.reset();
        System.setProperty("ainote.update.check.url", server.url() + UpdateService.CHECK);
        activity = HomeRig.startHome();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void signOut() {
        HomeRig.signOut();
        System.clearProperty("ainote.update.check.url");
    }

    private UiNode screen() {
        return AppRig.root(activity);
    }

    private UiNode open(Object route) {
        activity.navController.navigate(route);
        ShadowLooper.idleMainLooper();
        return screen();
    }

    private UiNode click(String text) {
        assertTrue(text, screen().click(text));
        ShadowLooper.idleMainLooper();
        return screen();
    }

    private Object route() {
        return activity.navController.getCurrentBackStackEntry().toRoute();
    }

    /** Home's page opens Settings (user.openSettings), once Home has loaded the installed package. */
    private UiNode openSettingsFromHome() throws Exception {
        WebView home = HomeRig.homeWebView(activity);
        HomeRig.awaitPageLoad(home);
        HomeRig.call(home, "user.openSettings", new JSONObject());
        assertEquals(Settings.INSTANCE, route());
        return screen();
    }

    /** The settings screen's rows (their titles, and the badge where one shows), top to bottom. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>(screen().texts());
        rows.removeAll(Arrays.asList("<", ">", "", "\u2014"));
        return rows;
    }

    /** Clicks a row, checks the page it opened, and goes back with the page's back arrow to where the row was. */
    private void opens(String row, Object page) {
        Object from = route();
        click(row);
        assertEquals(page, route());
        click("<");
        assertEquals(from, route());
    }

    @Test
    public void settingsRowsOpenTheirPagesAndBackReturnsHome() throws Exception {
        openSettingsFromHome();
        // The title, the profile row (the account's name and id), then the rows; the cache's size stands beside "Clear cache".
        List<String> rows = rows();
        assertEquals("Settings", rows.get(0));
        assertEquals(Arrays.asList("Account security", "AI settings", "Theme", "Clear cache"),
                rows.subList(rows.indexOf("Account security"), rows.indexOf("Clear cache") + 1));
        assertEquals(Arrays.asList("Help and feedback", "About"), rows.subList(rows.size() - 2, rows.size()));
        // The profile row opens Profile: it leads the card that account security closes.
        screen().findByText("Account security").parent.parent.children.get(0).clickHandler().invoke();
        ShadowLooper.idleMainLooper();
        assertEquals(Profile.INSTANCE, route());
        click("<");
        opens("Account security", AccountSecurity.INSTANCE);
        opens("AI settings", new SettingsHybridPage("mobileAiSetting", "AI settings"));
        opens("Theme", ThemeMode.INSTANCE);
        opens("Help and feedback", Feedback.INSTANCE);
        click("About");
        assertTrue(rows().containsAll(Arrays.asList("About", "Notes", "Open source notices", "Release notes")));
        opens("Open source notices", OpenSourceNotices.INSTANCE);
        opens("Release notes", ReleaseNotes.INSTANCE);
        click("<");
        assertEquals(Settings.INSTANCE, route());
        click("<");
        assertEquals(new Home(false), route());
    }

    @Test
    public void subProjectsOfTheInstalledPackageAndOfItsUpdate() throws Exception {
        assertTrue(openSettingsFromHome().texts().contains("AI settings"));
        assertFalse(screen().texts().contains("Templates"));

        // The engine installs an update of the package that adds two sub-projects; the app starts again.
        File update = new File(activity.getCacheDir(), "hybrid-n-update.7z");
        try (InputStream in = getClass().getResourceAsStream("/hybrid-n-update.7z")) {
            Files.copy(in, update.toPath());
        }
        assertTrue(LongOfflineWrapper.Companion.installOfflinePackage(update.getAbsolutePath(), "n"));
        activity = AppRig.start(AppRig.launcher());
        openSettingsFromHome();
        List<String> rows = rows();
        assertEquals(Arrays.asList("AI settings", "Templates", "Labs", "Theme"), rows.subList(rows.indexOf("AI settings"), rows.indexOf("Theme") + 1));
        WebView page = click("Labs").findView(WebView.class);
        assertEquals(new SettingsHybridPage("labs", "Labs"), route());
        assertEquals("https://www.pages.example/hybrid/subproject/labs/index.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The page opens the settings page it names: a sub-project, whose files the installed package serves; an unknown name opens Settings. */
    @Test
    public void openSettingsOpensTheNamedSubProjectServedFromThePackage() throws Exception {
        WebView home = HomeRig.homeWebView(activity);
        HomeRig.awaitPageLoad(home);
        HomeRig.call(home, "user.openSettings", new JSONObject().put("page", "mobileAiSetting"));
        assertEquals(new SettingsHybridPage("mobileAiSetting", "AI settings"), route());
        WebView page = screen().findView(WebView.class);
        WebResourceResponse index = shadowOf(page).getWebViewClient().shouldInterceptRequest(page,
                HomeRig.request(shadowOf(page).getLastLoadedUrl(), "GET", Collections.emptyMap(), true));
        assertTrue(new String(index.getData().readAllBytes(), StandardCharsets.UTF_8).contains("<title>AI settings</title>"));
        click("<");
        HomeRig.call(home, "user.openSettings", new JSONObject().put("page", "noSuchPage"));
        assertEquals(Settings.INSTANCE, route());
    }

    /** Whether the page's settings entry shows its badge (user.getSettingBadge). */
    private static boolean badge(WebView home) throws Exception {
        return HomeRig.call(home, "user.getSettingBadge", new JSONObject()).getJSONObject("result").getBoolean("visible");
    }

    @Test
    public void settingsBadgeFollowsTheUpdateState() throws Exception {
        // A newer release is out, whose prompt the user skipped before; the app starts again, and Home checks for updates as it shows.
        HomeRig.awaitPageLoad(HomeRig.homeWebView(activity));
        UpdateService.publish("1.12.0", "1.10.0", "faster sync", "2025-06-01", AppUpdateTest.APK);
        JsonHelper.sharedPrefs(activity).edit().putString("dismissed_app_update_version", "1.12.0").commit();
        activity = AppRig.start(AppRig.launcher());
        WebView home = HomeRig.homeWebView(activity);
        HomeRig.awaitPageLoad(home);
        await(() -> badge(home));
        HomeRig.call(home, "user.openSettings", new JSONObject());
        await(() -> rows().indexOf("New") == rows().indexOf("About") + 1);

        // The release is withdrawn: the next check finds no update, and the badge goes from the page (which hears of it) and from Settings.
        HomeRig.call(home, "event.addEventListener", new JSONObject().put("eventName", "event.user.settingBadgeChanged").put("callback", "onBadge"));
        UpdateService.reset();
        UpdateRepository repository = (UpdateRepository) ((AppComponentImpl) EntryPointResolver.resolve(AppComponentImpl.class, activity.getApplication()))
                .updateRepositoryProvider.get();
        repository.checkForUpdate(true);
        ShadowLooper.idleMainLooper();
        String heard = shadowOf(home).getLastEvaluatedJavascript();
        assertTrue(heard, heard.contains("onBadge") && heard.contains("visible\\\":false"));
        await(() -> !rows().contains("New") && !badge(home));
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds (for at most 5 s of it,
     * and as long in real time, for the work on other threads such as the update check).
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    @Test
    public void clearCacheDeletesTheCachedFilesAndTheRowShowsWhatIsLeft() throws Exception {
        File cache = activity.getCacheDir();
        for (int size : new int[] {3000, 1500, 500}) {
            Files.write(new File(cache, "cached-" + size).toPath(), new byte[size]);
        }
        openSettingsFromHome();
        await(() -> rows().contains("5.0 kB"));
        // Cancel keeps the files.
        click("Clear cache");
        assertTrue(rows().contains("Delete the downloaded files on this device?"));
        click("Cancel");
        assertTrue(new File(cache, "cached-500").exists());

        click("Clear cache");
        click("Clear");
        await(() -> rows().contains("0 B"));
        assertFalse(new File(cache, "cached-3000").exists() || new File(cache, "cached-1500").exists() || new File(cache, "cached-500").exists());
        // A second clear, of an empty cache, ends the same way.
        click("Clear cache");
        click("Clear");
        await(() -> rows().contains("0 B"));
    }

    @Test
    public void openSourceNoticesComeFromTheAssets() {
        open(About.INSTANCE);
        WebView page = click("Open source notices").findView(WebView.class);
        assertEquals(OpenSourceNotices.INSTANCE, route());
        assertEquals("file:///android_asset/open_source_notices.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void accountSecurityPageCarriesTheLogoutBridge() {
        open(Settings.INSTANCE);
        WebView page = click("Account security").findView(WebView.class);
        assertEquals(AccountSecurity.INSTANCE, route());
        assertEquals("https://account.notes.example/safe/?isandroidapp=true", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getJavascriptInterface("android") instanceof SecurityJsBridge);
    }

    @Test
    public void feedbackPageCarriesTheFeedbackBridge() {
        open(Settings.INSTANCE);
        WebView page = click("Help and feedback").findView(WebView.class);
        assertEquals(Feedback.INSTANCE, route());
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://get.notes.example/feedback/m?product_id="));
        assertNotNull(shadowOf(page).getJavascriptInterface("ainoteFeedbackWpsBridge"));
        // Once loaded, the page gets window.wps, whose calls go to that bridge.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("window.wps.uploadFile = window.wps.uploadFile ||"));
        assertTrue(page.getSettings().getAllowFileAccess());
    }

    @Test
    public void feedbackBridgeAnswersItsPageAndAttachesPickedFiles() throws Exception {
        FeedbackService.install(StubServer.get());
        open(Settings.INSTANCE);
        WebView page = click("Help and feedback").findView(WebView.class);
        activity.addContentView(page, new ViewGroup.LayoutParams(1, 1));
        WpsJsBridge bridge = (WpsJsBridge) shadowOf(page).getJavascriptInterface("ainoteFeedbackWpsBridge");
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        assertEquals("android", new JSONObject(bridge.invoke("getSystemInfo", "{}", "")).getString("platform"));
        assertEquals("1001", new JSONObject(bridge.invoke("getUserInfo", "{}", "")).getString("userId"));
        assertEquals("unsupported method: share", new JSONObject(bridge.invoke("share", "{}", "")).getString("message"));

        // chooseImage opens the photo picker for images; the two files picked come back copied, with their sizes and MD5.
        byte[][] files = {"first image".getBytes(), "second, larger image".getBytes()};
        Intent picked = new Intent();
        for (int i = 0; i < files.length; i++) {
            ClipData.Item item = new ClipData.Item(shared("image-" + i + ".png", files[i]));
            if (i == 0) {
                picked.setClipData(new ClipData("picked", new String[]{"image/*"}, item));
            } else {
                picked.getClipData().addItem(item);
            }
        }
        JSONObject images = pick(page, bridge, "chooseImage", MediaStore.ACTION_PICK_IMAGES, "image/*", Activity.RESULT_OK, picked);
        for (int i = 0; i < files.length; i++) {
            assertEquals(files[i].length, images.getJSONArray("tempFiles").getJSONObject(i).getLong("size"));
            assertEquals(md5(files[i]), images.getJSONArray("md5s").getString(i));
        }
        // A cancelled pick answers without files; selectFiles opens the document picker for any file.
        JSONObject videos = pick(page, bridge, "chooseVideo", MediaStore.ACTION_PICK_IMAGES, "video/*", Activity.RESULT_CANCELED, null);
        assertEquals(0, videos.getJSONObject("data").getJSONArray("tempFiles").length());
        Intent document = new Intent().setData(shared("report.txt", files[1]));
        JSONObject any = pick(page, bridge, "selectFiles", Intent.ACTION_OPEN_DOCUMENT, "*/*", Activity.RESULT_OK, document);
        assertEquals(md5(files[1]), any.getJSONArray("fileList").getJSONObject(0).getString("fileid"));

        // The first picked file goes to the upload URL the page gives; the upload task can be aborted by its id.
        String path = images.getJSONArray("tempFilePaths").getString(0);
        JSONObject upload = new JSONObject().put("url", StubServer.get().httpsUrl() + FeedbackService.UPLOAD).put("filePath", path)
                .put("name", "attachment").put("taskId", "upload-1");
        assertEquals("{\"__async\":true}", bridge.invoke("uploadFile", upload.toString(), "up"));
        assertEquals(200, reply(page, "up").getInt("statusCode"));
        assertArrayEquals(files[0], FeedbackService.uploads.get(FeedbackService.uploads.size() - 1).get("attachment"));
        assertEquals(0, new JSONObject(bridge.invoke("abortUploadFile", "{\"taskId\":\"upload-1\"}", "")).getInt("code"));

        // A page of another host is refused; leaving the page takes its pickers from the bridge.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://get.notes.example.other.test/feedback", null);
        assertEquals("untrusted origin", new JSONObject(bridge.invoke("getSystemInfo", "{}", "")).getString("message"));
        click("<");
        assertNull(bridge.attachmentLoader.pickerCallback);
    }

    /**
     * The app logs to its file log as it runs: after Home, Settings and two of its pages, the log share's zip (Home's page asks
     * with note_log.share, the user taps Share) holds a klog file with the lines logged on the way, with their levels and tags,
     * and the feedback page's log zip (getLogInfo) holds that file too.
     */
    @Test
    public void theSharedAndTheFeedbackLogZipsHoldTheAppsLogFile() throws Exception {
        WebView home = HomeRig.homeWebView(activity);
        HomeRig.awaitPageLoad(home);
        HomeRig.call(home, "user.openSettings", new JSONObject());
        opens("Theme", ThemeMode.INSTANCE);
        opens("Account security", AccountSecurity.INSTANCE);
        click("<");
        shadowOf(home).getWebViewClient().shouldInterceptRequest(home,
                HomeRig.request("https://www.notes.example/ipc/note_log.share", "GET", Collections.emptyMap(), false));
        ShadowLooper.idleMainLooper();
        click("Share");
        await(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Map<String, String> shared = zipped(new File(activity.getCacheDir(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment()));
        assertTrue(shared.containsKey("version_info.txt"));
        String log = null;
        for (String name : shared.keySet()) {
            log = name.startsWith("klog/") ? name : log;
        }
        // Lines of the app's start and of the share request: time, level/tag(process:thread), the text.
        String line = "^\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} ";
        assertTrue(Pattern.compile(line + "I/ColdStartTracer\\(\\d+:\\d+\\) cs\\.activity\\.onCreate\\.total ", Pattern.MULTILINE).matcher(shared.get(log)).find());
        assertTrue(Pattern.compile(line + "I/RequestInterceptor\\(\\d+:\\d+\\) .*/ipc/note_log\\.share$", Pattern.MULTILINE).matcher(shared.get(log)).find());

        HomeRig.call(home, "user.openSettings", new JSONObject());
        WebView page = click("Help and feedback").findView(WebView.class);
        activity.addContentView(page, new ViewGroup.LayoutParams(1, 1));
        WpsJsBridge bridge = (WpsJsBridge) shadowOf(page).getJavascriptInterface("ainoteFeedbackWpsBridge");
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        assertEquals("{\"__async\":true}", bridge.invoke("getLogInfo", "{}", "logs"));
        Map<String, String> feedback = zipped(new File(reply(page, "logs").getString("filePath")));
        assertTrue(feedback.get(log).startsWith(shared.get(log)));
    }

    /** The entries of a zip file and their texts. */
    private static Map<String, String> zipped(File file) throws Exception {
        Map<String, String> entries = new HashMap<>();
        try (ZipFile zip = new ZipFile(file)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                entries.put(entry.getName(), new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return entries;
    }

    /** A file another app shares through its content provider, as a picker hands it out. */
    private Uri shared(String name, byte[] content) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        Files.write(file.toPath(), content);
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    /** Calls a picker of the feedback bridge, checks the picker it opened, answers it, and returns the page's reply. */
    private JSONObject pick(WebView page, WpsJsBridge bridge, String method, String action, String type, int result, Intent data) throws Exception {
        assertEquals("{\"__async\":true}", bridge.invoke(method, "{}", method));
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, opened.intent.getAction());
        assertEquals(type, opened.intent.getType());
        shadowOf(activity).receiveResult(opened.intent, result, data);
        return reply(page, method);
    }

    /** The reply the page's callback got for the call with that id, once the bridge delivered it. */
    private static JSONObject reply(WebView page, String id) throws Exception {
        String call = "__aiNoteFeedbackWpsBridgeCallback('" + id + "', ";
        await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains(call));
        String script = shadowOf(page).getLastEvaluatedJavascript();
        return new JSONObject(script.substring(script.indexOf(call) + call.length(), script.lastIndexOf(");")));
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void hybridPageLoadsTheSubProjectWithTheAppBridges() {
        WebView page = open(new SettingsHybridPage("tasks", "Tasks")).findView(WebView.class);
        assertTrue(screen().texts().contains("Tasks"));
        assertEquals("https://www.pages.example/hybrid/subproject/tasks/index.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(unnamed.WebViewBridge.bridges.containsKey(page));
    }

    @Test
    public void themeModeIsSavedAppliedToTheActivityAndPushedIntoWebViews() {
        // A page WebView with the app's bridges, shown in the window (the UI stand-in attaches no views).
        WebView home = new WebView(activity);
        activity.addContentView(home, new ViewGroup.LayoutParams(1, 1));
        unnamed.BridgeInjector.inject(home, null, (kotlin.jvm.functions.Function1) url -> null);
        assertTrue(open(ThemeMode.INSTANCE).texts().containsAll(Arrays.asList("Theme", "Follow system", "Light", "Dark")));
        click("Dark");
        assertEquals(unnamed.ThemeMode.Dark, ThemeManager.themeModeState.getValue());
        assertEquals(AppTheme.Dark, ThemeManager.themeState.getValue());
        assertEquals("dark", ThemeManager.prefs.getString("preference", null));
        assertEquals(0, activity.getWindow().getDecorView().getWindowInsetsController().getSystemBarsAppearance()
                & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(home).getLastEvaluatedJavascript().contains("__AI_NOTE_THEME_DISPATCH__('dark')"));
    }
}
