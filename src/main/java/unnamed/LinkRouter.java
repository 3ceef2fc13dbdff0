package unnamed;

/** Where the home WebView's navigation reports: target holds the page's callbacks (a NavigationCallbacksHolder). */
public final class LinkRouter {
    public final Object target;

    public LinkRouter(Object target) {
        this.target = target;
    }
}
