/*
 * JavaScript bridge for a WebView. invoke checks that the last page URL recorded by onPageStarted
 * is https on the allowed host. It then parses the params text as a JSON object, dispatches by
 * method name to the handler map and returns the handler's string or an error JSON with code -1.
 * Asynchronous results come back through deliver, which builds a script that calls a page-defined
 * global callback and posts it to the attached WebView. onDetached clears the WebView and URL,
 * cancels the calls held in the session store and shuts down the executor, which is never
 * recreated here. After that, invoke answers "untrusted origin" until a new page URL is recorded.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import kotlin.Result.Failure;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RealCall;

/**
 * Handlers run only for https pages on notes.example or its subdomains; every other page gets an
 * "untrusted origin" error.
 */
public final class WpsJsBridge implements BridgeApi {

    public final AppContextHolder appContext;

    /**
     * Single-thread executor shared with the attachment loader and shut down in onDetached.
     */
    public final ExecutorService executor;

    public final FeedbackAttachmentLoader attachmentLoader;

    public final ApmInitializer apm;

    public final SessionStore sessionStore;

    public WebView webView;

    /**
     * Written by onPageStarted and read by invoke, which WebView runs on a background thread, so
     * the field is volatile.
     */
    public volatile String pageUrl;

    /**
     * Maps each JavaScript method name to a Function2 of parsed params and callback id; its string
     * result is returned to the page.
     */
    public final Map handlers;

    public WpsJsBridge(Context context,
                       WpsCookieStore cookieStore,
                       OkHttpClient okHttpClient) {
        cookieStore.getClass();
        okHttpClient.getClass();
        Context applicationContext = context.getApplicationContext();


        this.executor = Executors.newSingleThreadExecutor();

        applicationContext.getClass();

        this.appContext = new AppContextHolder(applicationContext, cookieStore);


        ApmInitializer apmInitializer = new ApmInitializer(applicationContext, false);


        this.apm = apmInitializer;
        Object obj = FeedbackAttachmentLoader.ALL_MIME_TYPES;
        ExecutorService executorService = this.executor;
        Handler handler = new Handler(Looper.getMainLooper());
        AppContextHolder fileAccess = new AppContextHolder(applicationContext);
        // Names this.deliver(String, String) by method name and JVM signature, and serves as the
        // result callback for both the attachment loader and the session store.
        AttachmentStore deliverRef = new AttachmentStore(2, this, WpsJsBridge.class, "deliver", "deliver(Ljava/lang/String;Ljava/lang/String;)V", 0, 0, 0);

        this.attachmentLoader = new FeedbackAttachmentLoader(executorService, handler, fileAccess, deliverRef);


        SessionStore store = new SessionStore();
        store.handle = applicationContext;
        store.client = okHttpClient;
        store.callback = deliverRef;
        // onDetached treats each value of this map as a pending okhttp call and cancels it.
        store.store = new ConcurrentHashMap<>();
        this.sessionStore = store;
        this.handlers = MapUtils.mapOf(

                new Pair("getSystemInfo", new BridgeHandler(this, 10)),
                new Pair("isLogin", new BridgeHandler(this, 11)),
                new Pair("getUserId", new BridgeHandler(this, 12)),
                new Pair("getUserInfo", new BridgeHandler(this, 0)),
                new Pair("isVip", new StaticHandler(24)),
                new Pair("isSupportShare", new StaticHandler(25)),
                new Pair("isCloudServiceEnable", new BridgeHandler(this, 1)),
                new Pair("enableCloudService", new BridgeHandler(this, 2)),
                new Pair("getLogInfo", new BridgeHandler(this, 3)),
                new Pair("uploadFile", new BridgeHandler(this, 4)),
                new Pair("abortUploadFile", new BridgeHandler(this, 5)),
                new Pair("chooseImage", new BridgeHandler(this, 6)),
                new Pair("chooseVideo", new BridgeHandler(this, 7)),
                new Pair("selectFiles", new BridgeHandler(this, 8)),


                new Pair("getImageBase64", new BridgeHandler(this, 9))
        );
    }

    @Override
    public final String getName() {
        return "ainoteFeedbackWpsBridge";
    }

    @JavascriptInterface
    public final String invoke(String method, String paramsText, String callback) throws JSONException {
        method.getClass();


        // The URL is read once into a local, so the origin check and the dispatch use the same
        // value even if a new page starts meanwhile.
        String currentUrl = this.pageUrl;
        if (currentUrl != null) {
            HttpUrl httpUrl = null;

            try {
                // HttpUrl.get throws for malformed or non-http(s) text; the exception is swallowed
                // and the request is then refused.
                httpUrl = HttpUrl.get(currentUrl);
            } catch (IllegalArgumentException unused) {}

            if (httpUrl != null && StringUtils2.areEqual(httpUrl.scheme(), "https")) {
                String host = httpUrl.host();
                // Lowercasing in Locale.US avoids locale-specific case rules such as the dotless
                // i.
                Locale locale = Locale.US;
                locale.getClass();
                String domain = host.toLowerCase(locale);

                // Stripping trailing dots lets "notes.example." match.
                String registrableDomain = StringUtils.trimEnd(domain, '.');

                // The leading dot is required, so "xnotes.example" is rejected while "a.notes.example" passes.
                boolean isWpsDomain = StringUtils2.areEqual(registrableDomain, "notes.example") ||
                        StringExtensions.endsWith(registrableDomain, ".notes.example", false);

                if (isWpsDomain) {

                    // Null params become "", which JSONObject rejects, so they end up as an empty
                    // object.
                    String jsonStr = (paramsText == null) ? "" : paramsText;


                    Object safeJsonObj;
                    try {
                        safeJsonObj = new JSONObject(jsonStr);
                    } catch (Throwable t) {
                        // Any parse failure, including valid JSON that is not an object such as
                        // "[1]", falls back to empty params instead of an error.
                        safeJsonObj = new Failure(t);
                    }

                    JSONObject json = new JSONObject();
                    JSONObject paramsJson = (JSONObject) (safeJsonObj instanceof Failure ? json : safeJsonObj);
                    Function2 handler = (Function2) this.handlers.get(method);

                    if (handler != null) {

                        // The callback id is passed through untouched. A null result, even from a
                        // known method, produces the same "unsupported method" error as an unknown
                        // name.
                        String result = (String) handler.invoke(paramsJson, callback);

                        if (result != null) {
                            return result;
                        }
                    }


                    String msg = "unsupported method: ".concat(method);

                    JSONObject errJson = new JSONObject();
                    errJson.put("code", -1);
                    errJson.put("message", msg);

                    String errString = errJson.toString();

                    errString.getClass();
                    return errString;
                }
            }
        }


        // Reached when no page URL is set, the URL does not parse, the scheme is not https or the
        // host is not allowed.
        JSONObject json = new JSONObject();
        json.put("code", -1);
        json.put("message", "untrusted origin");

        String result = json.toString();

        result.getClass();
        return result;
    }

    @Override
    public final void onAttached(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onPageStarted(String url) {
        this.pageUrl = url;
    }

    @Override
    public final void onDetached() {
        this.webView = null;
        this.pageUrl = null;
        // Every value must be an okhttp RealCall, or the cast throws before the map is cleared.
        ConcurrentHashMap calls = (ConcurrentHashMap) this.sessionStore.store;

        Collection values = calls.values();
        values.getClass();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            ((RealCall) ((Call) it.next())).cancel();
        }

        calls.clear();
        // shutdownNow interrupts running tasks and discards queued ones, so later submissions to
        // this executor are rejected.
        this.executor.shutdownNow();
    }



    public final void deliver(String id, String response) {
        // An absent or empty id has no JavaScript callback to target and is dropped.
        if (id == null || id.length() == 0) {
            return;
        }
        String callbackId = MatrixMath.escape(id);
        // If escaping the id yields null, the result is dropped.
        if (callbackId == null) {
            return;
        }
        // response is inserted as a raw JavaScript expression, so it must be valid JSON or JavaScript.
        // The call runs only if the page defines the global callback.
        String script = TextTrimmer.trimIndent("\n            (function() {\n                if (window.__aiNoteFeedbackWpsBridgeCallback) {\n                    window.__aiNoteFeedbackWpsBridgeCallback('" + callbackId + "', " + response + ");\n                }\n            })();\n            ");
        // The field is read once; if the bridge is detached the script is dropped.
        WebView webView = this.webView;
        if (webView != null) {
            ThemeUiKt.postToWebView(webView, script);
        }
    }
}
