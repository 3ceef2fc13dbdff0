/*
 * An OkHttp interceptor that adds login headers to requests whose host is on the WebKit host
 * whitelist. Other requests pass through unchanged. If attaching the headers throws, the failure
 * is logged and the original request proceeds.
 */
package unnamed;

import cn.norvavio.moffice.main.core.LoginStatusApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;

public final class PopTokenInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String string = request.url().host();
        ArrayList list = WebKit.hostWhitelist;
        boolean z = false;
        // A null or empty whitelist matches no host, so no headers are added.
        if (list != null && !list.isEmpty()) {
            for (Object next : list) {
                String str = (String) next;
                // A host matches an entry exactly or as a subdomain. For example, the entry
                // example.com matches api.example.com but not badexample.com, because the suffix
                // includes the dot.
                if (string.equals(str) || StringExtensions.endsWith(string, '.' + str, false)) {
                    z = true;
                    break;
                }
            }
        }
        if (z) {
            try {
                request = attachPopToken(request);
            } catch (Exception e) {
                Logger3.warn("PopTokenInterceptor", "注入认证头失败，使用原始请求继续", e);
            }
        }
        return chain.proceed(request);
    }

    /**
     * Asks LoginStatusApi for headers for this request's encoded path and method, and returns a
     * copy of the request with them set.
     */
    public static Request attachPopToken(Request request) {
        String string = request.url().encodedPath();
        String str = request.method();
        HashMap<String, String> headerParamsWithURI = LoginStatusApi.Companion.getInstance().getHeaderParamsWithURI(string, str);
        // A null or empty header map leaves the request unchanged.
        if (headerParamsWithURI != null) {
            if (!headerParamsWithURI.isEmpty()) {
                String str2;
                // The log records POP Token mode when X-Pop-Token is present, and cookie-only mode
                // otherwise.
                if (headerParamsWithURI.containsKey("X-Pop-Token")) {
                    str2 = "POP Token";
                } else {
                    str2 = "仅 Cookie";
                }
                Logger3.info("PopTokenInterceptor", "[" + str + " " + string + "] 认证模式=" + str2);
                Request.Builder a = request.newBuilder();
                for (Map.Entry<String, String> entry : headerParamsWithURI.entrySet()) {
                    String str3 = entry.getKey();
                    String str4 = entry.getValue();
                    // Empty values are skipped. header() replaces any existing value with the same
                    // name instead of adding a second one.
                    if (str4.length() > 0) {
                        a.header(str3, str4);
                    }
                }
                return a.build();
            }
        }
        return request;
    }
}
