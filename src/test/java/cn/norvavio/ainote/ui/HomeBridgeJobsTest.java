package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.longofflinejni.database.DatabaseManager;
import cn.norvavio.longofflinejni.database.OfflineDb;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.FloatBarView;
import unnamed.RecordingConstants;
import unnamed.RecordingLiveData;
import unnamed.ViewMode;
import unnamed.WebViewBridge;

/** The home note page's recorder calls: the float bar window, the keep-alive service they drive, the microphone. */
@RunWith(RobolectricTestRunner.class)
public class HomeBridgeJobsTest {
    private WebView webView;

    private void startHome() throws Exception {
        webView = HomeRig.homeWebView(HomeRig.startHome());
        HomeRig.awaitPageLoad(webView);
        // Only what the page starts from here on.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
    }

    @After
    public void signOut() {
        HomeRig.signOut();
    }

    private JSONObject call(String method, JSONObject params) throws Exception {
        return HomeRig.call(webView, method, params);
    }

    /** Calls the engine's IPC as the page's fetch does, the body in the x-request-body header. */
    private JSONObject ipc(String name, JSONObject body) throws Exception {
        String encoded = Base64.encodeToString(body.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        WebResourceResponse reply = shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, HomeRig.request(
                "https://www.notes.example/ipc/" + name, "POST", Collections.singletonMap("x-request-body", encoded), false));
        return new JSONObject(new String(reply.getData().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static JSONArray rows(DatabaseManager db, String sql, String... args) throws Exception {
        return new JSONObject(db.rawQueryInRust(sql, args, "test")).getJSONArray("data");
    }

    private static Intent nextService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void recorderFloatBarDrivesTheKeepAliveService() throws Exception {
        startHome();
        ShadowSettings.setCanDrawOverlays(true);
        JSONObject shown = call("note.recorder.floatBar.show", new JSONObject().put("mode", "subtitle"));
        assertTrue(shown.getJSONObject("result").getBoolean("success"));
        Intent start = nextService();
        assertEquals("cn.norvavio.ainote.keepalive.START", start.getAction());
        assertEquals("cn.norvavio.ainote.webview.keepalive.WebViewKeepAliveService", start.getComponent().getClassName());
        assertTrue(call("note.recorder.floatBar.isVisible", new JSONObject()).getJSONObject("result").getBoolean("visible"));

        call("note.recorder.floatBar.update", new JSONObject().put("seconds", 42));
        assertEquals("cn.norvavio.ainote.keepalive.HEARTBEAT", nextService().getAction());
        Intent update = nextService();
        assertEquals("cn.norvavio.ainote.keepalive.UPDATE_NOTIFICATION", update.getAction());
        assertEquals(42, update.getIntExtra("seconds", -1));

        call("note.recorder.floatBar.hide", new JSONObject());
        assertEquals(false, call("note.recorder.floatBar.isVisible", new JSONObject()).getJSONObject("result").getBoolean("visible"));
    }

    /** The float bar windows in the window manager. */
    private static List<View> bars() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class));
        return windowManager.getViews().stream().filter(view -> view instanceof FloatBarView).toList();
    }

    private static FloatBarView shownBar() {
        ShadowLooper.idleMainLooper();
        FloatBarView bar = (FloatBarView) RecordingConstants.getWindowController().getView();
        assertEquals(List.of(bar), bars());
        assertEquals(View.VISIBLE, bar.getVisibility());
        return bar;
    }

    private static Button button(FloatBarView bar, String label) {
        ViewGroup row = (ViewGroup) bar.getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (label.equals(((Button) row.getChildAt(i)).getText().toString())) {
                return (Button) row.getChildAt(i);
            }
        }
        throw new AssertionError(label);
    }

    private static void touch(FloatBarView bar, int action, int x, int y) {
        bar.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private boolean barVisible() throws Exception {
        return call("note.recorder.floatBar.isVisible", new JSONObject()).getJSONObject("result").getBoolean("visible");
    }

    /**
     * Without the overlay permission the reply and the page's error event say why no bar shows; with it the bar is a
     * window at the right edge, in the page's mode; hidden it goes, and shown again it is where it was dragged to.
     */
    @Test
    public void theFloatBarIsAWindowThatKeepsItsPlace() throws Exception {
        startHome();
        ShadowSettings.setCanDrawOverlays(false);
        // Before the page listens, so that the last script the page ran is the reply.
        JSONObject refused = call("note.recorder.floatBar.show", new JSONObject().put("mode", "compact")).getJSONObject("result");
        assertFalse(refused.getBoolean("success"));
        assertEquals("overlay_permission_denied", refused.getString("error"));
        call("event.addEventListener", new JSONObject().put("eventName", "event.note.recorder.floatBar.onError").put("callback", "onBarError"));
        // Shown without a callback, so that the last script the page ran is the event.
        HomeRig.send(webView, new JSONObject().put("method", "note.recorder.floatBar.show").put("params", new JSONObject().put("mode", "compact")));
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("onBarError") && script.contains("overlay_permission_denied"));
        assertFalse(barVisible());
        assertTrue(bars().isEmpty());

        ShadowSettings.setCanDrawOverlays(true);
        call("note.recorder.floatBar.show", new JSONObject().put("mode", "compact"));
        FloatBarView bar = shownBar();
        assertTrue(barVisible());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) bar.getLayoutParams();
        DisplayMetrics screen = bar.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels - bar.getWidth() - (int) (screen.density * 16), params.x);
        assertEquals(View.VISIBLE, button(bar, "Subtitles").getVisibility());

        call("note.recorder.floatBar.setMode", new JSONObject().put("mode", "Subtitle"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, button(bar, "Subtitles").getVisibility());
        assertEquals(View.VISIBLE, button(bar, "Collapse").getVisibility());
        touch(bar, MotionEvent.ACTION_DOWN, params.x, params.y);
        touch(bar, MotionEvent.ACTION_MOVE, 10, 120);
        touch(bar, MotionEvent.ACTION_UP, 10, 120);

        call("note.recorder.floatBar.hide", new JSONObject());
        assertTrue(bars().isEmpty());
        assertFalse(barVisible());
        call("note.recorder.floatBar.show", new JSONObject().put("mode", "subtitle"));
        params = (WindowManager.LayoutParams) shownBar().getLayoutParams();
        assertEquals(10, params.x);
        assertEquals(120, params.y);
        call("note.recorder.floatBar.hide", new JSONObject());
    }

    /** The bar's flag and expand reach the page, expand bringing the app forward; compact and collapse switch its mode. */
    @Test
    public void theFloatBarsButtonsRunTheirActions() throws Exception {
        startHome();
        call("event.addEventListener", new JSONObject().put("eventName", "event.note.recorder.floatBar.onAction").put("callback", "onBar"));
        ShadowSettings.setCanDrawOverlays(true);
        call("note.recorder.floatBar.show", new JSONObject().put("mode", "compact"));
        FloatBarView bar = shownBar();
        // Past the flag's throttle of 700 ms from the clock's start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        button(bar, "Flag").performClick();
        ShadowLooper.idleMainLooper();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("onBar") && script.contains("flag"));

        button(bar, "Subtitles").performClick();
        assertEquals(ViewMode.SUBTITLE, RecordingLiveData.viewMode.getValue());
        button(bar, "Collapse").performClick();
        assertEquals(ViewMode.COMPACT, RecordingLiveData.viewMode.getValue());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        button(bar, "Expand").performClick();
        ShadowLooper.idleMainLooper();
        script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("onBar") && script.contains("expand"));
        assertTrue(bars().isEmpty());
        assertFalse(barVisible());
        assertEquals(AppActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The page's microphone check answers from the device: taken by a call, or silenced while another app records. */
    @Test
    public void theMicrophoneIsUnavailableDuringACallOrAnotherRecording() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        startHome();
        JSONObject free = call("note.recorder.microphone.getAvailability", new JSONObject()).getJSONObject("result");
        assertTrue(free.getBoolean("available"));

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        ShadowLooper.idleMainLooper();
        JSONObject inCall = call("note.recorder.microphone.getAvailability", new JSONObject()).getJSONObject("result");
        assertFalse(inCall.getBoolean("available"));
        assertEquals("in_call", inCall.getString("reason"));

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        AudioFormat format = new AudioFormat.Builder().build();
        AudioRecordingConfiguration silenced = new AudioRecordingConfiguration(1, 1, 1, format, format, 0, "other.app", 0, true, 0, null, null);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class)).setActiveRecordingConfigurations(List.of(silenced), true);
        ShadowLooper.idleMainLooper();
        JSONObject taken = call("note.recorder.microphone.getAvailability", new JSONObject()).getJSONObject("result");
        assertFalse(taken.getBoolean("available"));
        assertEquals("silenced", taken.getString("reason"));
    }

    @Test
    public void floatBarWithoutTheAppsCallbackStartsNothing() throws Exception {
        startHome();
        WebViewBridge.recorderState = null;
        JSONObject shown = call("note.recorder.floatBar.show", new JSONObject());
        assertEquals("fail", shown.getString("callstatus"));
        assertEquals("not_initialized", shown.getString("err"));
        assertNull(nextService());
    }

    /** While the main thread is busy (here: the call itself runs on it) the bar can't show in time, and the reply says so. */
    @Test
    public void floatBarNotShownInTimeIsNotReportedShown() throws Exception {
        startHome();
        ShadowSettings.setCanDrawOverlays(true);
        WebViewBridge bridge = (WebViewBridge) shadowOf(webView).getJavascriptInterface("note_mobile_query");
        bridge.invoke(new JSONObject().put("method", "note.recorder.floatBar.show").put("params", new JSONObject()).put("callback", "cb").toString());
        ShadowLooper.idleMainLooper();
        JSONObject shown = HomeRig.lastCallback(webView).getJSONObject("result");
        assertFalse(shown.getBoolean("success"));
        assertEquals("timeout", shown.getString("error"));
        call("note.recorder.floatBar.hide", new JSONObject());
    }

    @Test
    public void pageDataIsKeptInTheOfflineDatabaseAcrossRestarts() throws Exception {
        startHome();
        JSONObject data = new JSONObject().put("schemaVersion", 8).put("content", new JSONArray().put("buy milk"));
        assertEquals(0, ipc("doc_data.write", new JSONObject().put("file_id", "local-home").put("data", data)).getInt("code"));
        DatabaseManager db = new DatabaseManager();
        db.initDatabase(RuntimeEnvironment.getApplication());
        assertEquals(data.toString(), rows(db, "SELECT data FROM doc_data WHERE file_id = ?", "local-home").getJSONObject(0).getString("data"));

        LongOfflineWrapper.destroyGlobalInstance();
        assertTrue(LongOfflineWrapper.initializeGlobalInstance(RuntimeEnvironment.getApplication(), "https://www.notes.example",
                "", "", "1001", "", "", "", "n", "zh-CN", "1.0"));
        assertEquals(data.toString(), ipc("doc_data.read", new JSONObject().put("file_id", "local-home")).getString("result"));
    }

    @Test
    public void badSqlAnswersAFailureAndRollsTheWriteBack() throws Exception {
        startHome();
        DatabaseManager db = new DatabaseManager();
        db.initDatabase(RuntimeEnvironment.getApplication());
        JSONObject bad = new JSONObject(db.executeSqlInRust("INSERT INTO no_such_table VALUES (?)", "[1]", "test"));
        assertEquals(false, bad.getJSONObject("data").getBoolean("success"));
        String doc = rows(db, "SELECT doc FROM documents WHERE file_id = ?", "local-home").getJSONObject(0).getString("doc");

        db.executeSqlInRust("DROP TABLE doc_data", null, "test");
        JSONObject write = ipc("doc_data.write", new JSONObject().put("file_id", "local-home").put("data", "{}"));
        assertEquals(-1, write.getInt("code"));
        assertEquals(doc, rows(db, "SELECT doc FROM documents WHERE file_id = ?", "local-home").getJSONObject(0).getString("doc"));
    }

    @Test
    public void aWriteLeavesAnotherReadersCursorReadable() throws Exception {
        startHome();
        Cursor cursor = OfflineDb.getInstance(RuntimeEnvironment.getApplication())
                .rawQuery("SELECT file_id FROM documents WHERE file_id = ?", new String[] {"local-home"});
        DatabaseManager db = new DatabaseManager();
        db.initDatabase(RuntimeEnvironment.getApplication());
        JSONObject write = new JSONObject(db.executeSqlInRust("CREATE TABLE IF NOT EXISTS notes_seen (id TEXT)", null, "test"));
        assertTrue(write.getJSONObject("data").getBoolean("success"));
        JSONObject batch = new JSONObject().put("statements", new JSONArray()
                .put(new JSONObject().put("sql", "INSERT INTO notes_seen VALUES (?)").put("bindArgs", new JSONArray().put("a"))));
        assertTrue(new JSONObject(db.executeTransactionInRust(batch.toString(), "test")).getJSONObject("data").getBoolean("success"));
        try {
            assertTrue(cursor.moveToFirst());
            assertEquals("local-home", cursor.getString(0));
        } finally {
            cursor.close();
        }
    }
}
