// Stands in for androidx.webkit's WebViewFeature: the WebView here offers none of the support library's features.
package androidx.webkit;

public final class WebViewFeature {
    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        return false;
    }
}
