package unnamed;

/** The home WebView's navigation: the app's own back stack of page URLs. */
public final class WebController {
    public final BackStackList backStack = new BackStackList();
}
