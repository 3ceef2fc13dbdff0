package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import cn.norvavio.longofflinejni.LongOfflineWrapper;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A web page screen: a top bar with the title and back, and a WebView that loads url with the
 * given bridges, runs script once each page has loaded, and goes back in its history before
 * leaving the page.
 */
public final class WebPages {
    private WebPages() {
    }

    /**
     * appBridges: the app's own bridges (offline resources, theme) are injected too, and the page's
     * requests go to the offline engine, as for the hybrid sub-project pages. fullScreen: no top bar.
     */
    public static void showWebPage(String title, String url, Function0 onBack, Modifier modifier, boolean appBridges, boolean fullScreen,
            List bridges, String script, WebPageExtras extras, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1412215350);
        List pageBridges = bridges != null ? bridges : Collections.emptyList();
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            WebView view = new WebView(context);
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setDomStorageEnabled(true);
            view.getSettings().setAllowFileAccess(extras != null && extras.allowFileAccess);
            if (appBridges) {
                BridgeInjector.inject(view, null, (Function1) link -> null);
            }
            for (Object item : pageBridges) {
                BridgeApi bridge = (BridgeApi) item;
                view.addJavascriptInterface(bridge.getTarget(), bridge.getName());
                bridge.onAttached(view);
            }
            view.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView page, String pageUrl, Bitmap favicon) {
                    for (Object item : pageBridges) {
                        ((BridgeApi) item).onPageStarted(pageUrl);
                    }
                }

                /** A page with the app's bridges is served from the installed package, as the home page is. */
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView page, WebResourceRequest request) {
                    return appBridges ? LongOfflineWrapper.Companion.handleRequestInterception(request, request.getUrl().toString(), page) : null;
                }

                @Override
                public void onPageFinished(WebView page, String pageUrl) {
                    if (script != null) {
                        page.evaluateJavascript(script, null);
                    }
                }
            });
            view.loadUrl(url);
            remembered = view;
            composer.updateRememberedValue(remembered);
        }
        WebView webView = (WebView) remembered;
        EffectsKt.DisposableEffect(webView, (Function1) scope -> (DisposableEffectResult) () -> {
            for (Object item : pageBridges) {
                ((BridgeApi) item).onDetached();
            }
            if (appBridges) {
                BridgeInjector.detach(webView);
            }
            webView.destroy();
        }, composer, 0);
        StringUtils2.backHandler(true, () -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                onBack.invoke();
            }
            return kotlin.Unit.INSTANCE;
        }, composer, 0, 0);
        if (!fullScreen) {
            UiKit.topBar(onBack, title, composer, 0, 0);
        }
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView((Function1) context -> webView, modifier != null ? modifier : RootModifier.INSTANCE, null, composer, 0, 4);
        composer.endReplaceGroup();
    }
}
