package unnamed;

/** Where the home WebView's navigation reports: target holds the page's callbacks (a NavigationCallbacksHolder), set by the WebView's set-up. */
public final class LinkRouter {
    public Object target;

    public LinkRouter(Object target) {
        this.target = target;
    }
}
