/*
 * Value bundle of a WebView, its page state, a controller and two callbacks. equals, hashCode and
 * toString are built over all five fields, so two hosts made from the same parts compare equal.
 */
package unnamed;

import android.webkit.WebView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeWebViewHost {
    public final Function0 onLoaded;
    public final WebController controller;
    public final PageState page;
    public final WebView webView;
    public final Function1 onLinkUpdate;

    public HomeWebViewHost(WebView webView, PageState recoveryPolicy, WebController webViewManager,
                           Function1 function1, Function0 function0) {
        // Only page and the two callbacks are null-checked here; webView and controller may be
        // null, and hashCode handles that by using 0 for them.
        recoveryPolicy.getClass();
        function1.getClass();
        function0.getClass();
        this.webView = webView;
        this.page = recoveryPolicy;
        this.controller = webViewManager;
        this.onLinkUpdate = function1;
        this.onLoaded = function0;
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
        return StringUtils2.areEqual(this.webView, other.webView) && StringUtils2.areEqual(this.page, other.page) && StringUtils2.areEqual(this.controller, other.controller) && StringUtils2.areEqual(this.onLinkUpdate, other.onLinkUpdate) && StringUtils2.areEqual(this.onLoaded, other.onLoaded);
    }

    @Override
    public final int hashCode() {
        WebView webView = this.webView;
        int hashCode = webView == null ? 0 : webView.hashCode();
        int pageHash = this.page.hashCode();
        WebController webViewManager = this.controller;
        // Folds the hashes with a multiplier of 31 in the order webView, page, controller,
        // onLinkUpdate, onLoaded; every field that equals compares is mixed in, so equal hosts
        // hash equal.
        return (((((((hashCode * 31) + pageHash) * 31) + (webViewManager != null ? webViewManager.hashCode() : 0)) * 31) + this.onLinkUpdate.hashCode()) * 31)
                + this.onLoaded.hashCode();
    }

    @Override
    public final String toString() {
        return "HomeWebViewHost(webView=" + this.webView + ", page=" + this.page + ", controller=" + this.controller + ", onLinkUpdate=" + this.onLinkUpdate + ", onLoaded=" + this.onLoaded + ")";
    }
}
