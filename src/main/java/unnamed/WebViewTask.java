package unnamed;

import android.graphics.Typeface;

/**
 * A task posted to a handler; kind picks what it does with its two values.
 */
public final class WebViewTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public WebViewTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Kind 12: runs the script in the WebView. */
    public WebViewTask(android.webkit.WebView view, String script) {
        this(12, view, script);
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // The carrier's masked phone number and operator, kept for the login page.
                CarrierPhoneCache.phoneState.set((String) first, (String) second);
                return;
            case 7:
                // The page the new WebView opens with, when it has one.
                if (second != null) {
                    ((android.webkit.WebView) first).loadUrl((String) second);
                }
                return;
            case 11:
                ((FontCallback) first).onFontRetrieved((Typeface) second);
                return;
            case 12:
                ((android.webkit.WebView) first).evaluateJavascript((String) second, null);
                return;
            default:
                return;
        }
    }
}
