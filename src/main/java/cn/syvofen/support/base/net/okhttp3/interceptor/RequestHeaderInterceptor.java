/*
 * Adds a fixed set of extra headers to each outgoing request before it continues down the chain.
 * The map is read again on every call, and an optional debug log records it.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import cn.syvofen.support.base.net.log.LogWrapper;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络数据包的Header拦截器
 */
public class RequestHeaderInterceptor implements Interceptor {
    private final boolean recordLog;
    /**
     * Header name to value. It may be null, in which case requests pass through untouched.
     */
    private final Map<String, String> addHeaderMap;

    public RequestHeaderInterceptor(boolean recordLog, Map<String, String> addHeaderMap) {
        this.recordLog = recordLog;
        this.addHeaderMap = addHeaderMap;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (this.addHeaderMap != null) {
            Request.Builder requestBuilder = request.newBuilder();
            // Entries go through addHeader, so a header already on the request keeps its value and
            // gets a second one beside it rather than being replaced.
            Iterator iterator = this.addHeaderMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry<String, String> entry = (Entry) iterator.next();
                if (entry != null) {
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }

            // The whole map is logged once after all entries have been copied, not once per entry.
            if (this.recordLog) {
                LogWrapper.d("[RequestHeaderInterceptor] end: " + this.addHeaderMap);
            }

            return chain.proceed(requestBuilder.build());
        } else {
            return chain.proceed(chain.request());
        }
    }
}
