package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.longofflinejni.bridge.OfflineJsBridge;

import java.lang.ref.WeakReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Calls the note page makes through the bridges BridgeInjector puts on the home WebView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeBridgeTest {
    private WebView webView;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        LongOfflineWrapper.initializeGlobalInstance(app, "https://www.notes.example", "", "", "", "", "", "", "", "", "");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        activity.setContentView(webView);
        BridgeInjector.inject(webView, null, url -> null);
    }

    @After
    public void tearDown() {
        LongOfflineWrapper.destroyGlobalInstance();
    }

    /** The JSON the page's callback was called with. */
    private JSONObject answer() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String quoted = script.substring(script.indexOf("\"{"), script.lastIndexOf("}\"") + 2);
        return new JSONObject(new JSONObject("{\"v\":" + quoted + "}").getString("v"));
    }

    private OfflineJsBridge offlineBridge() {
        return (OfflineJsBridge) shadowOf(webView).getJavascriptInterface("PureOfflineBridge");
    }

    private WebViewBridge noteBridge() {
        return (WebViewBridge) shadowOf(webView).getJavascriptInterface("note_mobile_query");
    }

    @Test
    public void offlineIpcCallIsAnswered() throws Exception {
        offlineBridge().invokeString("{\"url\":\"https://www.notes.example/ipc/note_list.get_pull_completed_stats\",\"callback\":\"cb1\"}");
        JSONObject reply = answer();
        assertEquals(0, reply.getInt("code"));
        assertEquals(0, reply.getJSONObject("result").getInt("incomplete"));
    }

    @Test
    public void unknownOfflineIpcIsAnError() throws Exception {
        offlineBridge().invokeString("{\"url\":\"https://www.notes.example/ipc/no.such.call\",\"callback\":\"cb2\"}");
        JSONObject reply = answer();
        assertEquals(-1, reply.getInt("code"));
        assertTrue(reply.getString("message").contains("no.such.call"));
    }

    @Test
    public void pageCallReachesItsHandler() throws Exception {
        noteBridge().invoke("{\"method\":\"common.platform.getInfo\",\"params\":{},\"callback\":\"cb3\"}");
        JSONObject reply = answer();
        assertEquals("ok", reply.getString("callstatus"));
        assertEquals("android_64", reply.getJSONObject("result").getString("platform"));
    }

    @Test
    public void unknownPageMethodIsAnError() throws Exception {
        noteBridge().invoke("{\"method\":\"no.such.method\",\"callback\":\"cb4\"}");
        JSONObject reply = answer();
        assertEquals("fail", reply.getString("callstatus"));
        assertEquals("unsupported_method", reply.getString("err"));
    }

    /** A WebView given the bridges and then dropped without being detached can still be collected. */
    @Test
    public void aDroppedWebViewIsCollected() throws Exception {
        WeakReference<WebView> dropped = injectedWebView();
        for (int i = 0; i < 50 && dropped.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(dropped.get());
    }

    private static WeakReference<WebView> injectedWebView() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        BridgeInjector.inject(view, null, url -> null);
        return new WeakReference<>(view);
    }
}
