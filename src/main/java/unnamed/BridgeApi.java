package unnamed;

import android.webkit.WebView;

/**
 * A JavaScript bridge: BridgeInjector adds its target to a WebView under its name, collects its
 * bootstrap script and tells it when it is attached, detached or a page starts.
 */
public interface BridgeApi {
    String getName();

    default Object getTarget() {
        return this;
    }

    default String getBootstrapScript() {
        return null;
    }

    default void onAttached(WebView webView) {
    }

    default void onDetached() {
    }

    default void onPageStarted(String url) {
    }
}
