package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * The editor's WebView; connection is the input connection open on it, if any.
 */
public class JsBridgeView extends WebView {
    public SelectionAwareInputConnection connection;

    public JsBridgeView(Context context) {
        super(context);
    }
}
