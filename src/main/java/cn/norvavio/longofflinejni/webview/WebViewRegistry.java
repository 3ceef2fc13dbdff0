/*
 * Keeps a two-way mapping between string ids and WebViews. The forward map is a concurrent map
 * from id to a weak reference; the reverse map is a weak-keyed map guarded by its own lock.
 * Neither map keeps a WebView alive. register clears stale entries in both directions so that a
 * WebView sits under one id and an id points to one WebView. Both unregister methods remove from
 * the two maps together.
 */
package cn.norvavio.longofflinejni.webview;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BridgeLogger;
import unnamed.StringIndexKt;

public final class WebViewRegistry {
    public static final WebViewRegistry INSTANCE = new WebViewRegistry();

    private static final String TAG = "WebViewRegistry";
    private static final ConcurrentHashMap<String, WeakReference<WebView>> webViewMap = new ConcurrentHashMap<>();
    private static final WeakHashMap<WebView, String> reverseMap = new WeakHashMap<>();

    private WebViewRegistry() {}

    public static final void clear() {
        webViewMap.clear();
        synchronized (reverseMap) {
            reverseMap.clear();
        }
    }

    /**
     * Returns the first uncollected view in the concurrent map's iteration order, which is not
     * registration order. Collected entries are skipped but not removed.
     */
    public static final WebView getFirstAvailableWebView() {
        for (Object nullableValue : webViewMap.values()) {
            WebView webView = (WebView) ((WeakReference) nullableValue).get();
            if (webView != null) {
                return webView;
            }
        }
        return null;
    }

    public static final WebView getWebView(String webviewId) {
        WeakReference<WebView> ref = WebViewRegistry.webViewMap.get(webviewId);
        if (ref == null) {
            return null;
        }
        WebView webView = ref.get();
        if (webView == null) {
            // The two-argument remove drops the entry only while it still holds this same
            // reference, so a WebView registered under the id in the meantime is kept.
            WebViewRegistry.webViewMap.remove(webviewId, ref);
        }
        return webView;
    }

    public static final String getWebViewId(WebView webView) {
        synchronized (WebViewRegistry.reverseMap) {
            return WebViewRegistry.reverseMap.get(webView);
        }
    }

    /**
     * Unlike getWebView, this leaves a collected entry in place.
     */
    public static final boolean isRegistered(String webviewId) {
        WeakReference<WebView> ref = WebViewRegistry.webViewMap.get(webviewId);
        if (ref == null) {
            return false;
        }
        WebView webView = ref.get();
        return webView != null;
    }

    public static final void register(String webviewId, WebView webView) {
        if (StringIndexKt.isBlank(webviewId)) {
            BridgeLogger.w(TAG, "register: webviewId is blank, ignoring");
            return;
        }
        // Example: with v1 under "a", register("a", v2) removes v1 from the reverse map, but only
        // if it still names "a". With v1 under "a", register("b", v1) returns oldId "a", so the
        // forward map keeps only "b".
        WeakReference<WebView> previous = webViewMap.put(webviewId, new WeakReference<>(webView));
        WebView previousView = previous != null ? previous.get() : null;
        String oldId;
        synchronized (WebViewRegistry.reverseMap) {
            if (previousView != null && previousView != webView && webviewId.equals(reverseMap.get(previousView))) {
                reverseMap.remove(previousView);
            }
            oldId = reverseMap.put(webView, webviewId);
        }
        // drop the stale id this WebView was registered under before
        if (oldId != null && !oldId.equals(webviewId)) {
            webViewMap.remove(oldId);
        }
        BridgeLogger.d(TAG, "WebView registered: " + webviewId + ", total: " + webViewMap.size());
    }

    /**
     * The count may include entries whose WebView has already been collected, since pruning
     * happens only in getWebView and the unregister methods.
     */
    public static final int size() {
        return webViewMap.size();
    }

    public static final void unregister(String webviewId) {
        WeakReference<WebView> removed = WebViewRegistry.webViewMap.remove(webviewId);
        if (removed != null) {
            WebView webView = removed.get();
            if (webView != null) {
                synchronized (WebViewRegistry.reverseMap) {
                    WebViewRegistry.reverseMap.remove(webView);
                }
            }
            BridgeLogger.d(TAG, "WebView unregistered: " + webviewId + ", remaining: " + WebViewRegistry.webViewMap.size());
        }
    }

    /**
     * Finds the id through the reverse map. A WebView with no entry there leaves both maps
     * unchanged.
     */
    public static final void unregister(WebView webView) {
        String webviewId;
        synchronized (WebViewRegistry.reverseMap) {
            webviewId = WebViewRegistry.reverseMap.remove(webView);
        }
        if (webviewId != null) {
            webViewMap.remove(webviewId);
            BridgeLogger.d(TAG, "WebView unregistered by instance: " + webviewId + ", remaining: " + webViewMap.size());
        }
    }
}
