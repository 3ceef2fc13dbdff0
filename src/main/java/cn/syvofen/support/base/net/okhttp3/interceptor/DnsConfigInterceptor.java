/*
 * For each request, asks the HttpDnsManager service to rewrite the URL for the configured domain
 * type. The service may also fill a header map. The request is rebuilt with the new URL and with
 * every header from that map, then passed down the chain.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import cn.syvofen.support.base.net.dns.HttpDnsManager;
import cn.syvofen.support.base.net.log.LogWrapper;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Dns拦截器，按 HttpDns 的结果改写请求地址并附加请求头
 */
public class DnsConfigInterceptor implements Interceptor {

    /**
     * Passed unchanged to the DNS service on every call.
     */
    private int interceptDomainType;
    private boolean recordLog;

    public DnsConfigInterceptor(int type, boolean recordLog) {
        this.interceptDomainType = type;
        this.recordLog = recordLog;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        String finalUrl = request.url().toString();
        if (recordLog) {
            LogWrapper.d("[DnsConfigInterceptor] old url=" + finalUrl);
        }
        // The service fills this map during the intercept call; if it stays empty, no headers are
        // added.
        HashMap<String,String> header = new HashMap<>();
        URL obj = HttpDnsManager.getService().intercept(finalUrl, header, interceptDomainType);
        if (recordLog) {
            LogWrapper.d("[DnsConfigInterceptor] new url=" + obj.toString());
        }
        Request.Builder newRequest = request.newBuilder();
        // HttpUrl.get throws IllegalArgumentException when the string is not a valid http or https
        // URL.
        newRequest.url(HttpUrl.get(obj.toString()));
        if(!header.isEmpty()){
            Set<Map.Entry<String, String>> entries = header.entrySet();
            for (Map.Entry<String, String> entry:entries) {
                // addHeader appends, so a header already on the request keeps its value and gains
                // a second one.
                newRequest.addHeader(entry.getKey(),entry.getValue());
            }
        }

        return chain.proceed(newRequest.build());
    }

}
