package unnamed;

import android.content.Context;
import android.webkit.WebView;

/** A WebView that page scripts are run in. */
public class WebViewWrapper extends WebView {
    public WebViewWrapper(Context context) {
        super(context);
    }
}
