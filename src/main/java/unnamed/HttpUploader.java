package unnamed;

import cn.syvofen.support.base.net.KNetUtil;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.request.MultiPartSupportHttpRequest;
import cn.syvofen.support.base.net.response.IHttpResponse;

import java.io.File;

/**
 * Sends APM report and attachment files. The system property "apm.host" (for example
 * "http://127.0.0.1:8080") replaces the scheme, host and port of the APM URLs from resources.
 */
public final class HttpUploader {
    private HttpUploader() {
    }

    /**
     * Multipart POST with the file as part "file", plus "type" when type is 0 or more and
     * "attachment_id" when given. Blocks until the response arrives.
     */
    public static IHttpResponse postSingleFile(String url, File file, String clientType, String appVersion, String token, int type, String attachmentId) {
        HttpRequest.Builder http = new HttpRequest.Builder()
                .setUrl(resolveUrl(url))
                .setRequestMethod(1)
                .addHeader("Client-Type", clientType)
                .addHeader("Client-Ver", appVersion)
                .addHeader("Token", token);
        if (type >= 0) {
            http.addFormParam("type", String.valueOf(type));
        }
        if (attachmentId != null) {
            http.addFormParam("attachment_id", attachmentId);
        }
        MultiPartSupportHttpRequest request = new MultiPartSupportHttpRequest.Builder(http)
                .addFormParam("file", new MultiPartSupportHttpRequest.FilePart(file.getName(), file))
                .build();
        return KNetUtil.requestSync(request);
    }

    /**
     * 1, 2, 4, ... for retry 1, 2, 3, ...
     */
    public static int backoffMultiplier(int retryCount) {
        return 1 << Math.max(0, retryCount - 1);
    }

    public static String resolveUrl(String url) {
        String host = System.getProperty("apm.host");
        if (host == null || host.isEmpty() || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        int pathStart = schemeEnd < 0 ? -1 : url.indexOf('/', schemeEnd + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        return (host.endsWith("/") ? host.substring(0, host.length() - 1) : host) + path;
    }
}
