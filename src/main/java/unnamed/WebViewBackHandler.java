/*
 * Acts on a string result: "true", "false", and anything else including null map to three
 * BackResult values. Depending on the outcome, it clears the session's pendingCallback, finishes
 * the page through AppHelpers.finishPage, or loads an earlier URL.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import cn.norvavio.ainote.ui.AppActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewBackHandler implements ValueCallback {
	public final WebController navigationState;

	public final WebView webView;

	public final PageSession callback;

	public final AppActivity activity;

	public final String url;

	public WebViewBackHandler(PageSession callback, WebController navigationState, WebView webView, AppActivity activity, String url) {

		this.navigationState = navigationState;
		this.webView = webView;
		this.callback = callback;
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onReceiveValue(Object value) {

		String result = (String) value;

		BackResult backResult = Intrinsics.areEqual(result, "true") ? BackResult.HANDLED
				: Intrinsics.areEqual(result, "false") ? BackResult.ROOT : BackResult.FALLBACK;
		// Branches are chosen by ordinal, so they depend on the declaration order of BackResult.
		// Branch 1 finishes the page without clearing pendingCallback.
		switch (backResult.ordinal()) {
			case 0:
				this.callback.pendingCallback = null;
				return;
			case 1:
				if (activity != null){
					AppHelpers.finishPage(activity, callback, url);
				}
				return;
			case 2:
				// The controller's own back stack is tried first, and its last URL is popped and
				// loaded. Only with no controller or an empty stack does the WebView's history
				// decide, and when neither can go back the page is finished.
				if (this.navigationState != null) {
					WebView view = this.webView;
					WebViewNavigator history = this.navigationState.navigator;
					BackStackList backStack = history.backStack;
					boolean hasPrevious = !backStack.isEmpty();
					if (hasPrevious) {
						String previousUrl = (String) backStack.removeLast();
						int remaining = backStack.size;

						BridgeLogger.debug("WebViewNavigation", "Navigating back to: " + previousUrl + " (remaining=" + remaining + ")");
						view.loadUrl(previousUrl);

						this.callback.pendingCallback = null;
						return;
					}
				}

				if (this.webView.canGoBack()) {
					this.callback.pendingCallback = null;
					this.webView.goBack();
				} else if (this.activity != null) {
					AppHelpers.finishPage(this.activity, this.callback, this.url);
				}

				return;
			default:
				CoroutineErrors.throwNoWhenBranch();
		}
	}
}
