package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Hands a bridge result to the page: calls the JavaScript function the id names with the result as
 * a string, on the WebView's thread. Nothing is sent once the WebView is gone or for an empty id.
 */
public final class JsCallback {
    public static final int MARKER = 0;

    private final WeakReference<WebView> webViewRef;
    private final String id;
    private final CallbackType type;

    public JsCallback(WeakReference<WebView> webViewRef, String id, CallbackType type) {
        this.webViewRef = webViewRef;
        this.id = id;
        this.type = type;
    }

    public void onResult(String data) {
        WebView webView = webViewRef.get();
        if (webView == null || id.isEmpty()) {
            return;
        }
        String argument = JSONObject.quote(data);
        String script = type == CallbackType.WINDOW_NAME
                ? "(function(){var f=window[" + JSONObject.quote(id) + "];if(typeof f==='function'){f(" + argument + ");}})();"
                : "(" + id + ")(" + argument + ");";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }
}
