package unnamed;

/** The home WebView's navigation: history is the navigator that keeps the app's own back stack of page URLs. */
public final class WebController {
    public final WebViewNavigator history;

    public WebController(WebViewNavigator history) {
        this.history = history;
    }
}
