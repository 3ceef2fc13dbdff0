/*
 * Opens WebSocket connections with OkHttp, building a separate client for each connect attempt
 * from one shared base client. The static base client sets the default proxy selector, turns off
 * retry on connection failure and runs its dispatcher on a named thread pool. Each attempt copies
 * that base with newBuilder and applies the timeouts and ping interval from WebSocketConfig. It
 * then adds DNS handling, a ConnectionEventListener and an optional exception interceptor taken
 * from the global function config. openWebSocket returns a WebSocketSession whose startConnect
 * does this work, so a new client is built every time the session connects.
 */
package cn.syvofen.support.base.net.okhttp3;

import cn.syvofen.support.base.net.InternalGlobal;
import cn.syvofen.support.base.net.bean.WebSocketConfig;
import cn.syvofen.support.base.net.bridge.IWebSocket;
import cn.syvofen.support.base.net.dns.DnsInterceptor;
import cn.syvofen.support.base.net.happyeyeballs.ConnectionEventListener;
import cn.syvofen.support.base.net.okhttp3.dns.DnsInterceptorManager;
import cn.syvofen.support.base.net.okhttp3.dns.IpModeDns;
import cn.syvofen.support.base.net.okhttp3.helper.DefaultProxyHelper;
import cn.syvofen.support.base.net.okhttp3.helper.HttpsHelper;
import cn.syvofen.support.base.net.okhttp3.interceptor.ExceptionInterceptor;
import cn.syvofen.support.base.net.websocket.WebSocketSession;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.Headers;
import unnamed.NamedThreadFactory;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Dispatcher;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class OkWebSocket implements IWebSocket {

    /**
     * Clients built with newBuilder share this client's dispatcher and connection pool, so every
     * WebSocket opened here runs on the one executor set up below.
     */
    private static OkHttpClient defaultHttpClient;

    private TrustManager[] trustAllCerts = null;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.proxySelector(DefaultProxyHelper.getDefaultProxySelector());
        // OkHttp will not transparently repeat a connection attempt that failed; the failure is
        // reported instead.
        builder.retryOnConnectionFailure(false);
        // 定制线程池
        // 定制参数创建线程池对象
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 500,
                30, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory("KNetLib-WebSocket-Dispatcher", false));
        // The executor above keeps one core thread and allows up to 500, and drops extra threads
        // after 30 idle seconds. Because a SynchronousQueue holds no tasks, each job needs a free
        // thread at once: a new thread starts whenever none is free, and submissions are rejected
        // once 500 are busy.
        Dispatcher dispatcher = new Dispatcher(executor);
        builder.dispatcher(dispatcher);
        defaultHttpClient = builder.build();
    }

    private void buildSslContext(OkHttpClient.Builder builder, WebSocketConfig webSocketConfig) {
        if (InternalGlobal.getFuncConfig().isTrustAll() && webSocketConfig.isIgnoreCert()) {
            try {
                // Create an ssl socket factory with our all-trusting manager
                initTrustManager();
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustAllCerts, new SecureRandom());
                final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                builder.sslSocketFactory(sslSocketFactory, HttpsHelper.TRUST_MANAGER);
            } catch (KeyManagementException | NoSuchAlgorithmException e) {
            }
        }
    }

    private void initTrustManager() {
        if (trustAllCerts != null) {
            return;
        }
        trustAllCerts = new TrustManager[]{
                HttpsHelper.TRUST_MANAGER
        };
    }

    private OkHttpClient newWebSocketClient(String destUrl, WebSocketConfig webSocketConfig) {
        OkHttpClient.Builder builder = defaultHttpClient.newBuilder();

        // All four values are read as milliseconds; for OkHttp a timeout of 0 means no limit, and
        // a ping interval of 0 turns pings off.
        builder.connectTimeout(webSocketConfig.getConnectTimeout(), TimeUnit.MILLISECONDS);
        builder.readTimeout(webSocketConfig.getReadTimeout(), TimeUnit.MILLISECONDS);
        builder.writeTimeout(webSocketConfig.getWriteTimeout(), TimeUnit.MILLISECONDS);
        builder.pingInterval(webSocketConfig.getPingInterval(), TimeUnit.MILLISECONDS);
        buildSslContext(builder, webSocketConfig);

        // A new DnsInterceptorManager is built for each client, so IpModeDns is tied to this
        // destUrl. The IP mode is set only when IpModeDns.isValidMode accepts the configured
        // value, and any custom interceptor is registered after that.
        DnsInterceptorManager dnsManager = new DnsInterceptorManager();
        int webSocketDnsMode = InternalGlobal.getFuncConfig().getWebSocketDnsMode();
        if (IpModeDns.isValidMode(webSocketDnsMode)) {
            dnsManager.setIpModeDns(new IpModeDns(webSocketDnsMode, destUrl));
        }
        DnsInterceptor customInterceptor = InternalGlobal.getFuncConfig().getCustomDnsInterceptor();
        if (customInterceptor != null) {
            dnsManager.addDnsInterceptor(customInterceptor);
        }
        builder.dns(dnsManager);

        // Each client built here gets its own ConnectionEventListener instance, which is not
        // shared with other connect attempts.
        builder.eventListener(new ConnectionEventListener());

        ExceptionInterceptor exceptionInterceptor = InternalGlobal.getFuncConfig().getExceptionInterceptor();
        if (exceptionInterceptor != null) {
            // addInterceptor places it among the application interceptors, which OkHttp runs ahead
            // of its own retry and network handling.
            builder.addInterceptor(exceptionInterceptor);
        }
        return builder.build();
    }

    @Override
    public WebSocketSession openWebSocket(final String url, final Map<String, String> headers, final WebSocketConfig websocketConfig) {
        return new WebSocketSession(url, websocketConfig) {

            @Override
            public WebSocket startConnect(String destUrl) {
                // Uses the destUrl given to this method, not the url passed to openWebSocket, so
                // each attempt connects to whatever address the session supplies.
                OkHttpClient client = newWebSocketClient(destUrl, websocketConfig);
                Request.Builder builder = new Request.Builder();
                builder.url(destUrl);
                // Headers.of rejects null names and values, so the headers map and every entry in
                // it must be non-null or building the request throws.
                builder.headers(Headers.of(headers));
                Request request = builder.build();
                WebSocketListener listener = getListener();
                // newWebSocket returns at once and performs the handshake on the dispatcher; the
                // outcome and all later messages reach the session's listener.
                return client.newWebSocket(request, listener);
            }
        };
    }
}
