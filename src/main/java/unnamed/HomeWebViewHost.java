package unnamed;

import android.webkit.WebView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeWebViewHost {
    public final Function0 clearWebView;
    public final WebViewManager manager;
    public final RecoveryPolicy recovery;
    public final WebView webView;
    public final Function1 setWebView;

    public HomeWebViewHost(WebView webView, RecoveryPolicy recoveryPolicy, WebViewManager webViewManager,
                           Function1 function1, Function0 function0) {
        // getClass throws NullPointerException for a null recovery policy or callback; webView and
        // webViewManager may be null.
        recoveryPolicy.getClass();
        function1.getClass();
        function0.getClass();
        this.webView = webView;
        this.recovery = recoveryPolicy;
        this.manager = webViewManager;
        this.setWebView = function1;
        this.clearWebView = function0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeWebViewHost)) {
            return false;
        }
        HomeWebViewHost other = (HomeWebViewHost) obj;
        // Compares all five fields, the same fields that hashCode combines.
        return StringUtils2.areEqual(this.webView, other.webView) && StringUtils2.areEqual(this.recovery, other.recovery) && StringUtils2.areEqual(this.manager, other.manager) && StringUtils2.areEqual(this.setWebView, other.setWebView) && StringUtils2.areEqual(this.clearWebView, other.clearWebView);
    }

    @Override
    public final int hashCode() {
        WebView webView = this.webView;
        // webView and manager are nullable and hash as 0; the other fields were null-checked in
        // the constructor.
        int hashCode = webView == null ? 0 : webView.hashCode();
        int hashCode2 = this.recovery.hashCode();
        WebViewManager webViewManager = this.manager;
        return (((((((hashCode * 31) + hashCode2) * 31) + (webViewManager != null ? webViewManager.hashCode() : 0)) * 31) + this.setWebView.hashCode()) * 31)
                + this.clearWebView.hashCode();
    }

    @Override
    public final String toString() {
        return "HomeWebViewHost(webView=" + this.webView + ", recovery=" + this.recovery + ", manager=" + this.manager + ", setWebView=" + this.setWebView + ", clearWebView=" + this.clearWebView + ")";
    }
}
