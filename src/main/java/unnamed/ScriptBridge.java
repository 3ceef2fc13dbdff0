package unnamed;

import android.webkit.WebView;

/** The page's script bridge; nothing in the app shows the calls it answers, so it answers none. */
public final class ScriptBridge implements BridgeApi {
    public final WebView view;
    public final BridgeEnvironment environment;

    public ScriptBridge(WebView view, BridgeEnvironment environment) {
        this.view = view;
        this.environment = environment;
    }

    @Override
    public String getName() {
        return "ScriptBridge";
    }
}
