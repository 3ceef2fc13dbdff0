package unnamed;

/**
 * The home page's WebView callbacks, set while the page is shown (null before): a CallDispatcher
 * whose fields hold states of onPageStarted (data), onPageFinished (context), onPageCommitVisible
 * (cache), onReceivedError (config) and onRenderProcessGone (state).
 */
public final class NavigationCallbacksHolder {
    public volatile CallDispatcher callbacks;
}
