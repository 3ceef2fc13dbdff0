/*
 * Exposes a JavaScript bridge object to a WebView and serves offline pages and static files from
 * native code. The bootstrap script calls resolveInject with the page URL. That call checks the
 * URL is trusted, maps it to a file id through resolveFileId, and asks the inject provider for a
 * script. On success it registers the WebView under that id and returns JSON that the script
 * stores on window. invokeString takes JSON messages from the page, fills body fields from the
 * remembered main-frame URL and WebView id, forwards them to OfflineNative.invoke or the note-log
 * handler, and answers through a JsCallback. The companion builds WebResourceResponses for
 * intercepted HTML and static requests, keeping static payloads in one process-wide LRU cache
 * limited by byte count.
 */
package cn.norvavio.longofflinejni.bridge;

import android.content.Context;
import android.net.Uri;
import android.util.LruCache;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.longofflinejni.offlineCore.IpcInjectScriptBody;
import cn.norvavio.longofflinejni.jni.OfflineNative;
import cn.norvavio.longofflinejni.utils.MimeTypeUtilsKt;
import cn.norvavio.longofflinejni.webview.InjectScriptLoader;
import cn.norvavio.longofflinejni.webview.MainFrameUrlCache;
import cn.norvavio.longofflinejni.webview.WebViewRegistry;
import cn.norvavio.longofflinejni.webview.WebViewRequestInterceptor;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BinaryFunction;
import unnamed.BridgeApi;
import unnamed.CallbackType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function1;
import unnamed.JsCallback;
import unnamed.Logger3;
import unnamed.MapUtils;
import kotlin.text.Regex;
import kotlin.text.MatchResult;
import unnamed.ResultUnwrapper;
import unnamed.StringBuilderHelper;
import unnamed.StringExtensions;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import kotlin.Unit;

public final class OfflineJsBridge implements BridgeApi {
    private static final String TAG = "OfflineJsBridge";
    public static final Companion Companion = new Companion(null);
    public static final String NAME = "PureOfflineBridge";
    /**
     * Cache budget in bytes (16 × 1024 × 1024). sizeOf below counts each entry by its data length,
     * so this caps the total bytes held, not the number of entries.
     */
    private static final int CACHE_MAX_SIZE = 16_777_216;
    /**
     * Captures the office_type query value up to the next '&'. For "a?x=1&office_type=w&y=2",
     * group 1 is "w".
     */
    private static final Regex OFFICE_TYPE_REGEX = new Regex("[?&]office_type=([^&]+)");

    private final WebView webView;
    private final Function1 resolveFileId;
    private final BinaryFunction injectProvider;
    private final String name;

    /**
     * Static, so all bridge instances share it. Keys are built in handleStaticResourceRequest from
     * the /hybrid/ path plus office_type, so one file requested from different pages with the same
     * office type hits one entry.
     */
    private static final LruCache resourceCache = new LruCache(CACHE_MAX_SIZE) {
        @Override
        public int sizeOf(Object obj, Object obj2) {
            Companion.CachedResource value = (Companion.CachedResource) obj2;
            // Size is the byte count, matching the byte budget above. An entry larger than the
            // whole budget is not kept after being added.
            return value.getData().length;
        }
    };

    /**
     * Runs in the page. It does nothing unless the bridge exposes resolveInject and returns a
     * non-empty string. It sets the two window globals only when the parsed JSON has both
     * webviewId and inject. Parse errors are logged to the console, not thrown.
     */
    private static final String OFFLINE_RESOLVE_SCRIPT = "(function(){\n" +
            "  var bridge = window.PureOfflineBridge;\n" +
            "  if (!bridge || typeof bridge.resolveInject !== 'function') return;\n" +
            "  var raw = bridge.resolveInject(String(window.location.href));\n" +
            "  if (!raw) return;\n" +
            "  try {\n" +
            "    var data = JSON.parse(raw);\n" +
            "    if (data && data.webviewId && data.inject) {\n" +
            "      window.__PUREOFFLINE_WEBVIEW_ID__ = data.webviewId;\n" +
            "      window.__CLIENT_OFFLINE_INJECT__ = data.inject;\n" +
            "    }\n" +
            "  } catch (e) { console.error('offline inject parse error', e); }\n" +
            "})();";

    public OfflineJsBridge(WebView webView, Function1 resolveFileId, BinaryFunction injectProvider, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of the mask means no provider was passed, so resolveDefaultInjectScript is used;
        // otherwise injectProvider is kept as given. create passes null with mask 4, so bridges it
        // builds always use the default provider.
        this(webView, resolveFileId, (i & 4) != 0 ? (BinaryFunction) (pageUrl, webviewId) -> resolveDefaultInjectScript((String) pageUrl, (String) webviewId) : injectProvider);
    }

    public OfflineJsBridge(WebView webView, Function1 resolveFileId, BinaryFunction injectProvider) {
        // Each getClass call throws NullPointerException on a null argument, acting as a non-null
        // check.
        webView.getClass();
        resolveFileId.getClass();
        injectProvider.getClass();
        this.webView = webView;
        this.resolveFileId = resolveFileId;
        this.injectProvider = injectProvider;
        this.name = NAME;
    }

    public static String resolveDefaultInjectScript(String pageUrl, String webviewId) {
        pageUrl.getClass();
        webviewId.getClass();
        // Yields null while LongOfflineWrapper is not initialized. resolveInjectOrEmpty treats
        // that as no inject and answers with an empty string.
        return Companion.defaultInjectProvider(pageUrl, webviewId);
    }

    public static BridgeApi create(WebView webView, Function1 resolveFileId) {
        return Companion.create(webView, resolveFileId);
    }

    public static void evictResourceCache() {
        Companion.evictResourceCache();
    }

    /**
     * Replies to the page through a JsCallback keyed by callbackId with the WINDOW_NAME type. Only
     * a weak reference to the WebView is handed over.
     */
    private void executeCallback(String callbackId, String data) {
        int i = JsCallback.MARKER;
        WeakReference weakReference = new WeakReference(webView);
        String id = callbackId;
        id.getClass();
        new JsCallback(weakReference, id, CallbackType.WINDOW_NAME).onResult(data);
    }

    /**
     * Returns "" unless every step yields a value: the URL must pass shouldTrustUrl, resolveFileId
     * must give a non-empty id, and the provider must give a non-empty script. Example: a trusted
     * URL mapped to id "f1" with script "s" yields {"webviewId":"f1","inject":"s"}.
     */
    private String resolveInjectOrEmpty(String pageUrl) throws JSONException {
        String url = WebViewRequestInterceptor.INSTANCE.shouldTrustUrl$longofflinejni_release(pageUrl) ? pageUrl : null;
        // An untrusted URL never reaches resolveFileId, and a null id and an empty id both count
        // as no id.
        String id = (url == null || (url = (String) resolveFileId.invoke(url)) == null) ? null : (url.length() <= 0 ? null : url);
        String inject = id != null ? (String) injectProvider.invoke(pageUrl, id) : null;
        String value = (inject != null && inject.length() > 0) ? inject : null;
        if (id == null || value == null) {
            return "";
        }
        // Registration and URL remembering happen only on success. invokeString later reads both
        // back through WebViewRegistry.getWebViewId and MainFrameUrlCache.get.
        WebViewRegistry.register(id, webView);
        MainFrameUrlCache.INSTANCE.remember(webView, pageUrl);
        String it = new JSONObject().put("webviewId", id).put("inject", value).toString();
        it.getClass();
        return it;
    }

    @Override
    public String getBootstrapScript() {
        // The resolve script is always placed first, ahead of any preloaded setup script. When
        // nothing was preloaded, only the resolve script is returned.
        String preloadedScript = InjectScriptLoader.INSTANCE.getBridgeSetupScript();
        if (preloadedScript.length() == 0) {
            return OFFLINE_RESOLVE_SCRIPT;
        }
        return StringBuilderHelper.concat(OFFLINE_RESOLVE_SCRIPT, "\n", preloadedScript);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Object getTarget() {
        // The bridge itself is the exposed object, so its @JavascriptInterface methods are what
        // the page can call.
        return this;
    }

    @JavascriptInterface
    public final void invokeString(String string) {
        string.getClass();
        Logger3.info("OfflineJsBridge", "[invokeString] 获取到前端的消息: " + string);
        Object actualObj = null;
        try {
            JSONObject actualJson = new JSONObject(string);
            String optString = actualJson.optString("url", "");
            optString.getClass();
            String optString2 = actualJson.optString("callback", "");
            optString2.getClass();

            JSONObject optJSONObject = actualJson.optJSONObject("body");
            if (optJSONObject == null) {
                optJSONObject = new JSONObject();
            }
            IpcInjectScriptBody ipcInjectScriptBody = IpcInjectScriptBody.INSTANCE;
            optString.getClass();
            // Fills absent body fields from the route URL, the usable form of the main-frame URL
            // remembered by resolveInject, and this WebView's registered id.
            ipcInjectScriptBody.fillMissingFields(optString, optJSONObject,
                        ipcInjectScriptBody.usablePageUrl(MainFrameUrlCache.INSTANCE.get(webView)),
                            WebViewRegistry.getWebViewId(webView));

            // The native request envelope always uses POST with empty headers.
            JSONObject nativeInput = new JSONObject();
            nativeInput.put("url", optString);
            nativeInput.put("method", "POST");
            nativeInput.put("headers", new JSONObject());
            nativeInput.put("body", optJSONObject);

            // Routes containing note_log.share skip native code and reply with NoteLogHandler's
            // result, using this WebView's context.
            if (StringUtils.contains(optString, "note_log.share", false)) {
                Logger3.info("OfflineJsBridge", "[invokeString] 拦截 note_log.share，交由 NoteLogHandler 处理");
                NoteLogHandler noteLogHandler = NoteLogHandler.INSTANCE;
                Context context = webView.getContext();
                context.getClass();
                executeCallback(optString2, noteLogHandler.handleShareLogFromBridge(context));
                return;
            }

            String url2 = nativeInput.toString();
            Logger3.info("OfflineJsBridge", "[invokeString] 转发到 Rust: " + optString);
            String rawResult = OfflineNative.invoke(url2);
            // A null native result is sent to the page as "{}".
            executeCallback(optString2, rawResult == null ? "{}" : rawResult);
            actualObj = Unit.INSTANCE;
        } catch (Throwable raw) {
            actualObj = new Failure(raw);
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(actualObj);
        if (error != null) {
            Logger3.error("OfflineJsBridge", "[invokeString] 处理消息失败", error);
            // The reply is a JSON object whose quoted message includes the caught error's message,
            // e.g. {"error":"Failed to parse input JSON: ..."}.
            String outiiii = "{\"error\":" + JSONObject.quote("Failed to parse input JSON: " + error.getMessage()) + "}";
            Object actualObj3 = null;
            // Parses the input again only to recover the callback id. If the input is not JSON,
            // the reply goes to callback id "".
            try {
                Object obj = new JSONObject(string);
                actualObj3 = obj;
            } catch (Throwable raw) {
                Object failure = new Failure(raw);
                actualObj3 = failure;
            }
            JSONObject originalJson = (JSONObject) (actualObj3 instanceof Failure ? null : actualObj3);
            String opt = originalJson != null ? originalJson.optString("callback", "") : null;
            String opt2 = opt == null ? "" : opt;
            opt2.getClass();
            executeCallback(opt2, outiiii);
        }
    }

    @Override
    public void onAttached(WebView webView) {
        webView.getClass();
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onPageStarted(String url) {
    }

    @JavascriptInterface
    public final String resolveInject(String pageUrl) {
        pageUrl.getClass();
        try {
            return resolveInjectOrEmpty(pageUrl);
        } catch (Exception e) {
            Logger3.error("OfflineJsBridge", "[Inject] resolveInject failed: url=" + pageUrl, e);
            return "";
        }
    }

    public static final class Companion {
        /**
         * The value stored in resourceCache: the bytes plus the MIME type used when replaying a
         * hit.
         */
        public static final class CachedResource {
            private final byte[] data;
            private final String mimeType;

            public CachedResource(byte[] data, String mimeType) {
                data.getClass();
                mimeType.getClass();
                this.data = data;
                this.mimeType = mimeType;
            }

            public final byte[] getData() {
                return this.data;
            }

            public final String getMimeType() {
                return this.mimeType;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final BridgeApi create(WebView webView, Function1 resolveFileId) {
            webView.getClass();
            resolveFileId.getClass();
            InjectScriptLoader injectScriptLoader = InjectScriptLoader.INSTANCE;
            Context applicationContext = webView.getContext().getApplicationContext();
            applicationContext.getClass();
            injectScriptLoader.preload(applicationContext);
            // Preloads InjectScriptLoader with the application context before building the bridge.
            // Mask 4 with a null provider selects the default inject provider.
            return new OfflineJsBridge(webView, resolveFileId, null,4, null);
        }

        /**
         * Static files are sent with a one-year public max-age (31536000 seconds) and a
         * Content-Length taken from the byte count.
         */
        private WebResourceResponse createStaticResourceResponse(byte[] data, String mimeType, String encoding) {
            Pair[] envelopePairs = new Pair[3];
            envelopePairs[0] = new Pair("Content-Type", mimeType);
            envelopePairs[1] = new Pair("Cache-Control", "public, max-age=31536000");
            String valueOf = String.valueOf(data.length);
            envelopePairs[2] = new Pair("Content-Length", valueOf);
            Map headers = MapUtils.linkedMapOf(envelopePairs);
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            return new WebResourceResponse(mimeType, encoding, 200, "OK", headers, stream);
        }

        private WebResourceResponse createWebResourceResponseFromBytes(byte[] data, String mimeType, Map additionalHeaders) {
            // Content-Length uses the injected result, not the input, since the two can differ in
            // size. HTML is labelled utf-8, with the charset in Content-Type. Caller headers are
            // added last and replace the defaults on equal keys.
            byte[] result = AndroidClientHtmlInjector.INSTANCE.injectIntoHtmlBytes(data, mimeType);

            boolean z2 = StringExtensions.equals(mimeType, "text/html", true);
            String encoding = z2 ? "utf-8" : null;
            String contentType = z2 ? "text/html; charset=utf-8" : mimeType;

            Pair[] envelopePairs = new Pair[3];
            envelopePairs[0] = new Pair("Content-Type", contentType);
            envelopePairs[1] = new Pair("Cache-Control", "no-cache");
            String size = String.valueOf(result.length);
            envelopePairs[2] = new Pair("Content-Length", size);
            Map headers = MapUtils.linkedMapOf(envelopePairs);

            if (additionalHeaders != null) {
                headers.putAll(additionalHeaders);
            }

            ByteArrayInputStream inputStream = new ByteArrayInputStream(result);
            return new WebResourceResponse(mimeType, encoding, 200, "OK", headers, inputStream);
        }

        private String defaultInjectProvider(String pageUrl, String webviewId) {
            return !LongOfflineWrapper.Companion.isInitialized() ? null : OfflineNative.getInjectScript(pageUrl, webviewId);
        }

        /**
         * Appends office_type=n only when no office_type appears in the URL. For example, "/l/x"
         * becomes "/l/x?office_type=n", and "/l/x?a=1" becomes "/l/x?a=1&office_type=n".
         */
        private String ensureOfficeTypeParam(String url) {
            if (StringUtils.contains(url, "office_type=", false)) {
                return url;
            }
            return StringBuilderHelper.concat(url, StringUtils.contains(url, "?", false) ? "&" : "?", "office_type=n");
        }

        public final void evictResourceCache() {
            OfflineJsBridge.resourceCache.evictAll();
            Logger3.info("OfflineJsBridge", "[Cache] 缓存已清空");
        }

        private String extractOfficeTypeFromUrl(String referer) {
            // Falls back to "n" when the URL has no office_type parameter.
            MatchResult result = OFFICE_TYPE_REGEX.find(referer, 0);
            if (result != null) {
                List matchGroups = result.getGroupValues();
                String data = (String) matchGroups.get(1);
                if (data != null) {
                    return data;
                }
            }
            return "n";
        }

        private String extractResourcePath(String url) {
            String cleanUrl = StringUtils.substringBefore(url, '?');
            int index = StringUtils.indexOf(cleanUrl, "/hybrid/", 0, false, 6);
            return index >= 0 ? cleanUrl.substring(index) : cleanUrl;
        }

        private String getEncodingForMimeType(String path) {
            if (StringExtensions.startsWith(path, "text/", false) ||
                    StringUtils.contains(path, "javascript", false) ||
                    StringUtils.contains(path, "json", false) ||
                    StringUtils.contains(path, "xml", false) ||
                    StringUtils.contains(path, "svg", false)) {
                return "utf-8";
            }
            return null;
        }

        private WebResourceResponse getHtmlResource(String url) {
            try {
                byte[] result = OfflineNative.getHtmlResource(url);
                // Null, empty or SDK-error payloads return null, which the log treats as falling
                // back to the network.
                if (OfflineResourceResponsePolicyKt.isOfflineResourcePayloadUsable(result)) {
                    return createWebResourceResponseFromBytes(result, "text/html", null);
                }
                Logger3.warn("OfflineJsBridge", "[getHtmlResource] 本地资源不可用，回退网络");
                return null;
            } catch (Exception e) {
                Logger3.error("OfflineJsBridge", "[getHtmlResource] 异常: " + url, e);
                return null;
            }
        }

        private boolean isHtmlRequest(WebResourceRequest request) {
            // Tries both spellings of the header name. With no Accept value, the result is whether
            // this is a main-frame request; otherwise text/html, application/xhtml+xml or a
            // main-frame request makes it HTML.
            String string = request.getRequestHeaders().get("Accept");
            if (string == null) {
                string = request.getRequestHeaders().get("accept");
            }

            if (string == null || string.length() == 0) {
                return request.isForMainFrame();
            }

            String lowercaseAccept = string.toLowerCase(Locale.ROOT);
            lowercaseAccept.getClass();
            return StringUtils.contains(lowercaseAccept, "text/html", false) ||
                    StringUtils.contains(lowercaseAccept, "application/xhtml+xml", false) ||
                    request.isForMainFrame();
        }

        public final WebResourceResponse handleHtmlRequest(WebResourceRequest request, String url) {
            request.getClass();
            url.getClass();

            boolean isHtmlReq = isHtmlRequest(request);
            // Only HTML requests whose URL contains /l/ or /p/ are candidates; every other request
            // returns null.
            if (isHtmlReq && (StringUtils.contains(url, "/l/", false) || StringUtils.contains(url, "/p/", false))) {
                Logger3.info("OfflineJsBridge", "[HTML拦截] 检测到 HTML 请求: " + url);
                String localurl = ensureOfficeTypeParam(url);

                String openEnv = Uri.parse(localurl).getQueryParameter("openEnv");
                // openEnv is read from the URL after office_type is added. A value of hybrid
                // forces local serving without asking native code; otherwise
                // shouldInterceptHtmlRequest decides.
                if (StringUtils2.areEqual(openEnv, "hybrid")) {
                    Logger3.info("OfflineJsBridge", "[HTML拦截] openEnv=hybrid 强制走本地，跳过 Rust 检查");
                    return getHtmlResource(localurl);
                }
                if (OfflineNative.shouldInterceptHtmlRequest(localurl)) {
                    return getHtmlResource(localurl);
                }
            }
            return null;
        }

        public final WebResourceResponse handleStaticResourceRequest(WebResourceRequest request, String url) {
            request.getClass();
            url.getClass();

            try {
                String processedUrl = url;

                // 补齐 office_type 参数
                if (!StringUtils.contains(processedUrl, "office_type=", false)) {
                    // The office type comes from the Referer's office_type and defaults to n. For
                    // example, "a.js" with Referer "...?office_type=w" becomes
                    // "a.js?office_type=w".
                    String referer = request.getRequestHeaders().get("Referer");
                    if (referer == null) {
                        referer = request.getRequestHeaders().get("referer");
                    }

                    String officeType = referer != null ? extractOfficeTypeFromUrl(referer) : "n";
                    processedUrl = processedUrl + (StringUtils.contains(processedUrl, "?", false) ? "&" : "?") + "office_type=" + officeType;
                    Logger3.info("OfflineJsBridge", "[HYBRID拦截] 补齐 office_type: " + officeType);
                }

                String resourcePath = extractResourcePath(processedUrl) + "?office_type=" + extractOfficeTypeFromUrl(processedUrl);

                // 检查 LRU 缓存
                CachedResource cached = (Companion.CachedResource) OfflineJsBridge.resourceCache.get(resourcePath);
                if (cached != null) {
                    Logger3.debug("OfflineJsBridge", "[HYBRID拦截] 缓存命中: " + resourcePath);
                    String encoding = getEncodingForMimeType(cached.getMimeType());
                    return createStaticResourceResponse(cached.getData(), cached.getMimeType(), encoding);
                }

                Logger3.info("OfflineJsBridge", "[HYBRID拦截] 处理静态资源: " + processedUrl);
                byte[] resourceData = OfflineNative.getStaticResource(processedUrl);

                // Unusable payloads are not cached, so a later request asks native code again.
                if (!OfflineResourceResponsePolicyKt.isOfflineResourcePayloadUsable(resourceData)) {
                    Logger3.warn("OfflineJsBridge", "[HYBRID拦截] 本地资源不可用，回退网络");
                    return null;
                }

                // The MIME type is derived from the extension in the processed URL.
                String mimeType = MimeTypeUtilsKt.getMimeTypeByExtension(processedUrl);
                String encoding = getEncodingForMimeType(mimeType);

                // 加入缓存
                OfflineJsBridge.resourceCache.put(
                        resourcePath,
                        new CachedResource(Objects.requireNonNull(resourceData), mimeType)
                );

                return createStaticResourceResponse(resourceData, mimeType, encoding);
            } catch (Exception e) {
                // Any exception returns null, the same outcome as an unusable payload.
                Logger3.error("OfflineJsBridge", "[HYBRID拦截] 处理静态资源异常: " + url, e);
                return null;
            }
        }
    }
}
