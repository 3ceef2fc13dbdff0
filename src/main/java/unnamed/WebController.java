package unnamed;

import cn.norvavio.ainote.ui.AppActivity;

/**
 * The home WebView's session: the navigator that routes its links and keeps the app's own back
 * stack of page URLs, with the chrome client's helpers and the activity.
 */
public final class WebController extends WebViewSession {
    public final DispatchHolder chromeDispatch;
    public final AppActivity activity;

    public WebController(WebViewNavigator navigator, DispatchHolder chromeDispatch, AppActivity activity) {
        super(navigator);
        this.chromeDispatch = chromeDispatch;
        this.activity = activity;
    }
}
