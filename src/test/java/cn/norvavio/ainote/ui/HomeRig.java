package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.longofflinejni.fileManager.FileManager;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.WebViewBridge;

/** Shared set-up of the home screen tests: the app started for a signed-in user, and its home WebView. */
final class HomeRig {
    private HomeRig() {
    }

    /** Starts the app from the launcher for a signed-in user with a note on the device. */
    static AppActivity startHome() {
        return startHome(AppRig.launcher());
    }

    static AppActivity startHome(Intent launcher) {
        return startHomeController(launcher).get();
    }

    /** The same start, with the controller that can take the activity through its lifecycle. */
    static ActivityController<AppActivity> startHomeController(Intent launcher) {
        AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
        AppRig.consent(app);
        AppRig.signIn();
        // The user has a note on the device, so the start doesn't wait for the notes sync.
        LongOfflineWrapper.initializeGlobalInstance(app, "https://www.notes.example", "", "", "1001", "", "", "", "n", "zh-CN", "1.0");
        FileManager.createOfflineDoc("https://www.notes.example/l/note-1", "note-1", "1001");
        LongOfflineWrapper.destroyGlobalInstance();
        return Robolectric.buildActivity(AppActivity.class, launcher).setup();
    }

    /** The activity's home WebView, put into the window as AndroidView puts it (the Compose UI stand-in keeps views out of it). */
    static WebView homeWebView(AppActivity activity) {
        WebView webView = null;
        synchronized (WebViewBridge.lock) {
            for (Object view : WebViewBridge.bridges.keySet()) {
                if (((WebView) view).getContext() == activity) {
                    webView = (WebView) view;
                }
            }
        }
        assertNotNull(webView);
        activity.addContentView(webView, new ViewGroup.LayoutParams(-1, -1));
        return webView;
    }

    /** Waits until the WebView has loaded a page: the launch runs on the main looper (its retries wait there) and in the background. */
    static void awaitPageLoad(WebView webView) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Calls the page bridge from the page's thread (not the main one) and returns what its callback got. */
    static JSONObject call(WebView webView, String method, JSONObject params) throws Exception {
        send(webView, new JSONObject().put("method", method).put("params", params).put("callback", "cb"));
        return lastCallback(webView);
    }

    /** Hands the page bridge a message from the page's thread (not the main one), until it has been answered. */
    static void send(WebView webView, JSONObject message) throws Exception {
        WebViewBridge bridge = (WebViewBridge) shadowOf(webView).getJavascriptInterface("note_mobile_query");
        Thread page = new Thread(() -> bridge.invoke(message.toString()));
        page.start();
        while (page.isAlive()) {
            ShadowLooper.idleMainLooper();
            page.join(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The JSON the page's callback was last called with. */
    static JSONObject lastCallback(WebView webView) throws Exception {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String quoted = script.substring(script.indexOf("\"{"), script.lastIndexOf("}\"") + 2);
        return new JSONObject(new JSONObject("{\"v\":" + quoted + "}").getString("v"));
    }

    /** A request of the page, as the WebView hands it to its client. */
    static WebResourceRequest request(String url, String method, Map<String, String> headers, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return method; }
            public Map<String, String> getRequestHeaders() { return headers; }
        };
    }

    static void signOut() {
        ManagerSessionAndUserHandler.Companion.getInstance().removeSafeSession();
        LongOfflineWrapper.destroyGlobalInstance();
    }
}
