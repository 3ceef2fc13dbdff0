package unnamed;

import android.content.Context;
import android.webkit.WebView;

import okhttp3.OkHttpClient;

/**
 * The feedback page's bridge: the app's feedback bridge (WpsJsBridge, window.ainoteFeedbackWpsBridge)
 * built on the app's cookie store and HTTP client.
 */
public final class FeedbackJsBridge implements BridgeApi {
    public final WpsJsBridge bridge;

    public FeedbackJsBridge(Context context, AccountService accountService, NetworkService networkService) {
        AppComponentImpl component = (AppComponentImpl) EntryPointResolver.resolve(SettingsEntryPoint.class, context);
        this.bridge = new WpsJsBridge(context, (WpsCookieStore) component.wpsCookieStoreProvider.get(), (OkHttpClient) component.okHttpClientProvider.get());
    }

    @Override
    public String getName() {
        return bridge.getName();
    }

    @Override
    public Object getTarget() {
        return bridge;
    }

    @Override
    public void onAttached(WebView webView) {
        bridge.onAttached(webView);
    }

    @Override
    public void onPageStarted(String url) {
        bridge.onPageStarted(url);
    }

    @Override
    public void onDetached() {
        bridge.onDetached();
    }
}
