package unnamed;

/** A WebView page session: the navigator that routes its links and keeps its back stack, and its running task. */
public class WebViewSession {
    public final WebViewNavigator navigator;
    public Object activeTask;

    public WebViewSession(WebViewNavigator navigator) {
        this.navigator = navigator;
    }
}
