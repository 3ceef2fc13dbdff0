/*
 * Proxies WebView requests to a configured development server, turning each fetch into a
 * WebResourceResponse. handleHtmlRequest fetches the entry page and, as a side effect, sets the
 * shared resourcePathPrefix. handleStaticRequest later places that prefix between the server URL
 * and each asset path, so the entry page is expected to load before its assets. Both public
 * methods go through fetchFromDevServer, which builds either a success response or an error page.
 * A missing server URL yields a 500 page, and an exception yields a 502 page.
 */
package cn.norvavio.longofflinejni.webview;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import cn.norvavio.longofflinejni.DevModeConfig;
import cn.norvavio.longofflinejni.utils.MimeTypeUtilsKt;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Objects;

import unnamed.BridgeLogger;
import kotlin.text.Charsets;
import unnamed.CoroutineErrors;
import kotlin.Pair;
import unnamed.MapUtils;
import kotlin.io.CloseableKt;
import unnamed.StringIndexKt;
import kotlin.text.StringsKt;
import unnamed.StringUtils2;
import kotlin.io.TextStreamsKt;

public final class DevResourceHandler {
    public static final DevResourceHandler INSTANCE = new DevResourceHandler();

    private static final String TAG = "DevResourceHandler";
    /**
     * Timeouts are in milliseconds: 5 s to connect and 10 s to read the response.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int READ_TIMEOUT = 10000;
    /**
     * Holds either empty or "/hybrid-n", depending on which entry page the last HTML request
     * found. It is volatile so that a value written while serving HTML is seen by threads serving
     * later asset requests.
     */
    private static volatile String resourcePathPrefix = "";

    private DevResourceHandler() {}

    public final WebResourceResponse handleStaticRequest(WebResourceRequest request, String url) throws IOException {

        String serverUrl = DevModeConfig.INSTANCE.getServerUrl();

        if (serverUrl.length() == 0) {
            return createErrorResponse(500);
        }

        try {
            String relativePath;
            if (StringIndexKt.contains(url, "/hybrid/", false)) {
                relativePath = StringIndexKt.substringAfter(url, "/hybrid", url);
            } else if (StringIndexKt.contains(url, "/office/weboffice-static/", false)) {
                relativePath = StringIndexKt.substringAfter(url, "/office", url);
            } else {
                relativePath = null;
            }

            String target = relativePath != null ? (serverUrl + resourcePathPrefix) + relativePath : url;

            BridgeLogger.d("DevResourceHandler", "[DevMode] Proxy: " + url + " -> " + target);
            return fetchFromDevServer(target, request);

        } catch (Exception e) {
            BridgeLogger.e("DevResourceHandler", "[DevMode] Failed: " + url, e);
            return createErrorResponse(502);
        }
    }

    public final WebResourceResponse handleHtmlRequest(WebResourceRequest request, String url) throws IOException {
        String serverUrl = DevModeConfig.INSTANCE.getServerUrl();
        if (serverUrl.length() == 0) {
            return createErrorResponse(500);
        }
        try {
            String primaryUrl = serverUrl.concat("/hybrid-n/index-n.html");
            BridgeLogger.d("DevResourceHandler", "[DevMode] HTML Proxy: " + url + " -> " + primaryUrl);
            WebResourceResponse response = fetchFromDevServer(primaryUrl, request);
            if (response.getStatusCode() == 404) {
                resourcePathPrefix = "";

                String hybridPrimaryUrl = (serverUrl).concat("/index-n.html");

                BridgeLogger.i("DevResourceHandler", "[DevMode] HTML entry not found: " + primaryUrl + ", fallback to " + hybridPrimaryUrl);
                return fetchFromDevServer(hybridPrimaryUrl, request);
            }
            resourcePathPrefix = "/hybrid-n";
            return response;
        } catch (Exception e) {
            BridgeLogger.e("DevResourceHandler", "[DevMode] HTML Failed: " + url, e);
            return createErrorResponse(502);
        }
    }

    /**
     * Performs one GET that forwards only the request's Accept header, and buffers the whole body
     * in memory. Any status other than 200 becomes the error page with the same code. The
     * connection is disconnected on every exit from the try.
     */
    private WebResourceResponse fetchFromDevServer(String url, WebResourceRequest request) throws IOException {
        URL httpUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();

        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setRequestMethod("GET");

        String acceptHeader = request.getRequestHeaders().get("Accept");
        if (acceptHeader != null) {
            conn.setRequestProperty("Accept", acceptHeader);
        }

        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                BridgeLogger.w("DevResourceHandler", "[DevMode] Server returned " + code + ": " + url);
                return createErrorResponse(code);
            }

            String contentType = conn.getContentType();
            // The server's Content-Type wins once its parameters are stripped, so "text/html;
            // charset=utf-8" gives "text/html". The extension table is used only when that header
            // is absent.
            String mimeType = contentType != null
                    ? StringIndexKt.substringBefore(contentType, ";")
                    : MimeTypeUtilsKt.getMimeTypeByExtension(url);

            InputStream stream = conn.getInputStream();
            byte[] bytes = StringUtils2.readBytes(stream);

            BridgeLogger.d("DevResourceHandler", "[DevMode] Success: " + url + " (" + bytes.length + " bytes)");
            return createResponse(bytes, mimeType);

        } finally {
            conn.disconnect();
        }
    }

    /**
     * Declares utf-8 only for text-like types and leaves binary types without an encoding. The
     * no-cache headers make each reload go back to the dev server, and the wildcard CORS header is
     * added as well.
     */
    private WebResourceResponse createResponse(byte[] data, String mimeType) {
        String encoding = isTextMimeType(mimeType) ? "utf-8" : null;

        Map<String, String> headers = MapUtils.mapOf(
                new Pair("Content-Type", mimeType),
                new Pair("Cache-Control", "no-cache, no-store"),
                new Pair("Access-Control-Allow-Origin", "*")
        );

        return new WebResourceResponse(
                mimeType,
                encoding,
                200,
                "OK",
                headers,
                new ByteArrayInputStream(data)
        );
    }

    /**
     * Renders the bundled dev_mode_error.html, replacing {{SERVER_URL}} with the HTML-escaped
     * server URL, or with placeholder text when none is configured. The page is served with the
     * given status code. The reader is closed whether reading succeeds or throws.
     */
    private WebResourceResponse createErrorResponse(int statusCode) throws IOException {
        String serverUrl = DevModeConfig.INSTANCE.getServerUrl();
        if (serverUrl.length() == 0) {
            serverUrl = "未配置";
        }

        InputStream templateStream = DevResourceHandler.class.getResourceAsStream(
                "/dev_mode_error.html");
        if (templateStream == null) {
            CoroutineErrors.error("Missing dev_mode_error.html");
            return null;
        }

        InputStreamReader isr = new InputStreamReader(templateStream, Charsets.UTF_8);
        BufferedReader reader = new BufferedReader(isr, 8192);
        String template;
        try {
            template = TextStreamsKt.readText(reader);
        } catch (Throwable e) {
            CloseableKt.closeFinally(reader, e);
            throw e;
        }
        reader.close();
        String escapedUrl = TextUtils.htmlEncode(serverUrl);
        String html = StringsKt.replace(
                template,
                "{{SERVER_URL}}",
                Objects.requireNonNull(escapedUrl),
                false
        );

        Map<String, String> headers = MapUtils.mapOf(
                new Pair("Content-Type", "text/html"),
                new Pair("Cache-Control", "no-cache, no-store")
        );

        return new WebResourceResponse(
                "text/html",
                "utf-8",
                statusCode,
                "Dev Mode Error",
                headers,
                new ByteArrayInputStream(html.getBytes(Charsets.UTF_8))
        );
    }

    /**
     * A type counts as text if it starts with "text/" or mentions javascript, json or xml. So
     * "image/svg+xml" and "application/json" get utf-8, while "image/png" and "application/wasm"
     * do not.
     */
    private boolean isTextMimeType(String mimeType) {
        return StringsKt.startsWith(mimeType, "text/", false)
                || StringIndexKt.contains(mimeType, "javascript", false)
                || StringIndexKt.contains(mimeType, "json", false)
                || StringIndexKt.contains(mimeType, "xml", false);
    }

}
