/*
 * Remembers one URL per WebView in a weak-keyed map, so an entry disappears once its WebView is
 * garbage collected. All access is synchronized on the map. A null WebView reads as null and is
 * never stored.
 */
package cn.norvavio.longofflinejni.webview;

import android.webkit.WebView;

import java.util.WeakHashMap;

public final class MainFrameUrlCache {
    public static final MainFrameUrlCache INSTANCE = new MainFrameUrlCache();

    private static final WeakHashMap<WebView, String> urls = new WeakHashMap<>();

    private MainFrameUrlCache() {}

    public final String get(WebView webView) {
        if (webView == null) {
            return null;
        }
        synchronized (urls) {
            return urls.get(webView);
        }
    }

    public final void remember(WebView webView, String url) {
        if (webView == null) {
            return;
        }
        synchronized (urls) {
            urls.put(webView, url);
        }
    }
}
