package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** The recorder float bar's link to the page it records for. */
public class WebRecorder {
    public WeakReference<WebView> webViewRef = new WeakReference<>(null);
}
