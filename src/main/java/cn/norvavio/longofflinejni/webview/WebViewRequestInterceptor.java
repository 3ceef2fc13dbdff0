/*
 * Decides which WebView requests get a locally produced response and which are left alone, which
 * is signalled by returning null. handleRequestInterception is the entry point. It drops any URL
 * whose host is not on the trusted suffix list and records main-frame URLs in MainFrameUrlCache.
 * It then sends paths under /ipc/ to the IPC handlers and everything else to resource routing.
 * Resource routing uses the dev policy when DevModeConfig is enabled and the fixed /l/, /p/ and
 * /hybrid/ prefixes otherwise. Prefixes are matched against the parsed URL path, not the whole
 * string, and any exception during routing yields null.
 */
package cn.norvavio.longofflinejni.webview;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import cn.norvavio.longofflinejni.DevModeConfig;
import cn.norvavio.longofflinejni.bridge.LogoutHandler;
import cn.norvavio.longofflinejni.bridge.NoteLogHandler;
import cn.norvavio.longofflinejni.bridge.OfflineJsBridge;
import cn.norvavio.longofflinejni.offlineCore.IpcInjectScriptBody;
import cn.norvavio.longofflinejni.offlineCore.IpcRequestHandler;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import unnamed.Lists;
import unnamed.Logger3;
import unnamed.StringUtils;
import unnamed.CoroutineErrors;
import kotlin.Result.Failure;
import unnamed.StringExtensions;

public final class WebViewRequestInterceptor {

    private static final String TAG = "RequestInterceptor";

    /**
     * Single shared instance; the class holds only static constants, and per-WebView page URLs
     * live in MainFrameUrlCache.
     */
    public static final WebViewRequestInterceptor INSTANCE = new WebViewRequestInterceptor();

    // 可信域名白名单
    private static final List<String> TRUSTED_HOST_SUFFIXES = Lists.listOf("notes.example", "pages.example");

    private WebViewRequestInterceptor() { }

    /**
     * Returns null for null or empty input or when parsing throws; otherwise returns the host from
     * Uri.parse, which can itself be null for a URL without a host, so callers must accept null.
     */
    private String extractHost(String url) {
        if (url == null || url.length() == 0) return null;
        Object host;
        try {
            host = Uri.parse(url).getHost();
        } catch (Throwable t) {
            host = new Failure(t);
        }
        if (host instanceof Failure) return null;
        return (String) host;
    }

    /**
     * DevResourcePolicy classifies the request from its URL, its Referer header and the page URL,
     * and only DevHtml and DevPackageResource produce a response; Bypass returns null so the
     * request goes online.
     */
    private WebResourceResponse interceptDevResourceRequest(
            WebResourceRequest request,
            String requestPath,
            String pageUrl) throws IOException {
        DevResourcePolicy.Action action =
                DevResourcePolicy.INSTANCE.classify(requestPath, refererHeader(request), pageUrl);
        switch (action) {
            case DevHtml:
                Logger3.info(TAG, "[DEV模式] HTML 请求: " + requestPath);
                return DevResourceHandler.INSTANCE.handleHtmlRequest(request, requestPath);
            case DevPackageResource:
                Logger3.info(TAG, "[DEV模式] 静态资源请求: " + requestPath);
                return DevResourceHandler.INSTANCE.handleStaticRequest(request, requestPath);
            case Bypass:
                Logger3.debug(TAG, "[DEV模式] 放行在线请求: " + requestPath);
                return null;
            default:
                CoroutineErrors.noWhenBranchMatched();
                return null;
        }
    }

    /**
     * Two IPC paths are served directly and need the WebView's Context: /ipc/note_log.share goes
     * to the log share handler and /ipc/auth.logout to the logout handler. With a null webview
     * neither branch returns, and the request falls through to the generic IPC handler.
     */
    private WebResourceResponse interceptIpcRequest(WebResourceRequest request, String requestPath, WebView webview) throws JSONException {
        // 检查日志分享请求
        if (StringUtils.startsWith(pathOf(requestPath), "/ipc/note_log.share", false)) {
            if (webview != null) {
                Logger3.info(TAG, "[IPC拦截] 检测到日志分享请求: " + requestPath);
                return NoteLogHandler.INSTANCE.handleShareLogRequest(request, webview.getContext());
            }
        }
        // 检查 auth.logout 请求
        if (StringUtils.startsWith(pathOf(requestPath), "/ipc/auth.logout", false)) {
            if (webview != null) {
                Logger3.info(TAG, "[IPC拦截] 检测到登出请求: " + requestPath);
                return LogoutHandler.INSTANCE.handleLogoutRequest(webview.getContext());
            }
        }
        // 正常的 IPC 请求
        Logger3.info(TAG, "[IPC拦截] 检测到 IPC 请求: " + requestPath);
        String webviewId = webview != null ? WebViewRegistry.getWebViewId(webview) : null;
        // The page URL for the IPC handler comes from the cached main-frame URL when usablePageUrl
        // accepts it, otherwise from the Referer header passed through the same filter, and it may
        // still be null.
        String pageUrl = IpcInjectScriptBody.INSTANCE.usablePageUrl(MainFrameUrlCache.INSTANCE.get(webview));
        if (pageUrl == null) pageUrl = IpcInjectScriptBody.INSTANCE.usablePageUrl(refererHeader(request));
        return IpcRequestHandler.INSTANCE.handleIpcRequest(request, requestPath, webviewId, pageUrl);
    }

    /**
     * Outside dev mode only three path prefixes are served from the offline package: /l/ and /p/
     * as HTML and /hybrid/ as static resources. For example, /hybrid/app.js goes to the static
     * handler, while /api/x returns null.
     */
    private WebResourceResponse interceptOfflineResourceRequest(WebResourceRequest request, String requestPath) {
        if (StringUtils.startsWith(pathOf(requestPath), "/l/", false)
                || StringUtils.startsWith(pathOf(requestPath), "/p/", false)) {
            // HTML 文件请求
            Logger3.info(TAG, "[HTML拦截] 检测到 HTML 请求: " + requestPath);
            return OfflineJsBridge.Companion.handleHtmlRequest(request, requestPath);
        } else if (StringUtils.startsWith(pathOf(requestPath), "/hybrid/", false)) {
            // 静态资源请求
            Logger3.info(TAG, "[HYBRID拦截] 检测到静态资源请求: " + requestPath);
            return OfflineJsBridge.Companion.handleStaticResourceRequest(request, requestPath);
        } else {
            // 其他请求,不拦截
            Logger3.debug(TAG, "未被拦截的请求: " + requestPath);
            return null;
        }
    }

    private WebResourceResponse interceptResourceRequest(
            WebResourceRequest request,
            String requestPath,
            WebView webview) throws IOException {
        if (DevModeConfig.INSTANCE.isEnabled()) {
            String pageUrl = pageUrlForPolicy(request, requestPath, webview);
            return interceptDevResourceRequest(request, requestPath, pageUrl);
        }
        return interceptOfflineResourceRequest(request, requestPath);
    }

    /**
     * A host is trusted when it equals an entry or ends with a dot plus the entry. For the entry
     * notes.example, both notes.example and a.notes.example pass, while xnotes.example fails
     * because the dot is required; null or empty hosts always fail.
     */
    private boolean isTrustedHost(String host) {
        if (host == null || host.length() == 0) return false;
        if (!TRUSTED_HOST_SUFFIXES.isEmpty()) {
            Iterator iterator = TRUSTED_HOST_SUFFIXES.iterator();
            while (iterator.hasNext()) {
                String allowed = (String) iterator.next();
                if (!host.equals(allowed)) {
                    if (!StringExtensions.endsWith(host, "." + allowed, false)) continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A main-frame request is itself the page, so its own URL is used. Subresource requests use
     * the URL last remembered for this WebView, which is null if none was stored.
     */
    private String pageUrlForPolicy(WebResourceRequest request, String requestPath, WebView webview) {
        if (request.isForMainFrame()) return requestPath;
        return MainFrameUrlCache.INSTANCE.get(webview);
    }

    /**
     * The routes compare path prefixes, and requestPath is a whole URL, so they are matched
     * against its path. A URL without a path gives "".
     */
    private String pathOf(String url) {
        String path = Uri.parse(url).getPath();
        return path == null ? "" : path;
    }

    /**
     * Map keys are exact strings, so both the capitalized and lower-case header spellings are
     * tried; returns null if neither is present.
     */
    private String refererHeader(WebResourceRequest request) {
        Map headers = request.getRequestHeaders();
        String referer = (String) headers.get("Referer");
        if (referer == null) referer = (String) headers.get("referer");
        return referer;
    }

    /**
     * 处理 WebView 的请求拦截逻辑
     */
    public final WebResourceResponse handleRequestInterception(
            WebResourceRequest request,
            String requestPath,
            WebView webview) {
        // URLs with no parsable host count as untrusted too, so they are never intercepted.
        if (!shouldTrustUrl$longofflinejni_release(requestPath)) {
            Logger3.debug(TAG, "Skip intercept for untrusted url: " + requestPath);
            return null;
        }
        // 仅记录主框架 URL
        if (request.isForMainFrame()) {
            // Remembering the URL before routing lets later subresource and IPC requests from this
            // page find the page URL through MainFrameUrlCache.
            MainFrameUrlCache.INSTANCE.remember(webview, requestPath);
        }
        try {
            // 1. 检查是否是 IPC 请求
            if (StringUtils.startsWith(pathOf(requestPath), "/ipc/", false)) {
                return interceptIpcRequest(request, requestPath, webview);
            }
            // 2. 检查是否是 HTML 或静态资源请求
            return interceptResourceRequest(request, requestPath, webview);
        } catch (Exception e) {
            // Errors from any handler, including IOException and JSONException, are logged and
            // turned into null, so the request is treated as not intercepted.
            Logger3.error(TAG, "拦截请求出现错误: " + requestPath, e);
            return null;
        }
    }

    /**
     * True only when the URL parses to a host that isTrustedHost accepts;
     * handleRequestInterception uses it as its first gate.
     */
    public final boolean shouldTrustUrl$longofflinejni_release(String url) {
        String host = extractHost(url);
        return isTrustedHost(host);
    }

}
