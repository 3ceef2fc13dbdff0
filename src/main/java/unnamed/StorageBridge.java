package unnamed;

import android.webkit.WebView;

/** The page's storage bridge; nothing in the app shows the calls it answers, so it answers none. */
public final class StorageBridge implements BridgeApi {
    public final WebView view;

    public StorageBridge(WebView view) {
        this.view = view;
    }

    @Override
    public String getName() {
        return "StorageBridge";
    }
}
