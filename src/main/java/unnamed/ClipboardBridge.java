package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * The page's clipboard bridge. Its handlers (ClipboardBridgeHandler) are not registered yet, so it
 * answers no calls; pendingImage is the image of the page's last clipboard write.
 */
public final class ClipboardBridge implements BridgeApi {
    public static volatile String pendingImage;

    public final Context context;

    public ClipboardBridge(WebView view) {
        this.context = view.getContext().getApplicationContext();
    }

    @Override
    public String getName() {
        return "WoClientBridge";
    }
}
