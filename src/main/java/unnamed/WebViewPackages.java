package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class WebViewPackages {
    private WebViewPackages() {
    }

    /** The WebView provider package the app's WebViews run on, or null when none is known. */
    public static PackageInfo getCurrentPackage(Context context) {
        return WebView.getCurrentWebViewPackage();
    }
}
