package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.longofflinejni.database.DatabaseManager;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.WebViewBridge;

/** The home note page's recorder calls: the float bar and the keep-alive service they drive. */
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

    @Test
    public void floatBarWithoutTheAppsCallbackStartsNothing() throws Exception {
        startHome();
        WebViewBridge.recorderState = null;
        JSONObject shown = call("note.recorder.floatBar.show", new JSONObject());
        assertEquals("fail", shown.getString("callstatus"));
        assertEquals("not_initialized", shown.getString("err"));
        assertNull(nextService());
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
}
