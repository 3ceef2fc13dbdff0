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

import java.net.ProtocolException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import unnamed.ConnectCallback;
import unnamed.ConnectTask;
import unnamed.Headers;
import unnamed.NamedThreadFactory;
import unnamed.OkHttpCall;
import unnamed.OkHttpClient;
import unnamed.OkHttpClientBuilder;
import unnamed.EventListener;
import unnamed.Request;
import unnamed.RequestBuilder;
import unnamed.SessionStore;
import unnamed.TaskQueue;
import unnamed.Util;
import unnamed.WebSocketImpl;
import unnamed.WebSocketListener;

public class OkWebSocket implements IWebSocket {

    private static OkHttpClient defaultHttpClient;

    private TrustManager[] trustAllCerts = null;

    static {
        OkHttpClientBuilder builder = new OkHttpClientBuilder();
        builder.proxySelector(DefaultProxyHelper.getDefaultProxySelector());
        builder.retryOnConnectionFailure = false;
        // 定制线程池
        // 定制参数创建线程池对象
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 500,
                30, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory("KNetLib-WebSocket-Dispatcher", false));
        SessionStore dispatcher = new SessionStore(1);
        dispatcher.executorService = executor;
        builder.dispatcher = dispatcher;
        defaultHttpClient = new OkHttpClient(builder);
    }

    private void buildSslContext(OkHttpClientBuilder builder, WebSocketConfig webSocketConfig) {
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
        OkHttpClientBuilder builder = defaultHttpClient.newBuilder();

        builder.connectTimeout(webSocketConfig.getConnectTimeout(), TimeUnit.MILLISECONDS);
        builder.readTimeout(webSocketConfig.getReadTimeout(), TimeUnit.MILLISECONDS);
        builder.writeTimeout(webSocketConfig.getWriteTimeout(), TimeUnit.MILLISECONDS);
        builder.pingInterval = Util.checkDuration("interval", webSocketConfig.getPingInterval(), TimeUnit.MILLISECONDS);
        buildSslContext(builder, webSocketConfig);

        DnsInterceptorManager dnsManager = new DnsInterceptorManager();
        int webSocketDnsMode = InternalGlobal.getFuncConfig().getWebSocketDnsMode();
        if (IpModeDns.isValidMode(webSocketDnsMode)) {
            dnsManager.setIpModeDns(new IpModeDns(webSocketDnsMode, destUrl));
        }
        DnsInterceptor customInterceptor = InternalGlobal.getFuncConfig().getCustomDnsInterceptor();
        if (customInterceptor != null) {
            dnsManager.addDnsInterceptor(customInterceptor);
        }
        if (!dnsManager.equals(builder.dns)) {
            builder.routeDatabase = null;
        }
        builder.dns = dnsManager;

        builder.eventListener(new ConnectionEventListener());

        ExceptionInterceptor exceptionInterceptor = InternalGlobal.getFuncConfig().getExceptionInterceptor();
        if (exceptionInterceptor != null) {
            builder.interceptors.add(exceptionInterceptor);
        }
        return new OkHttpClient(builder);
    }

    @Override
    public WebSocketSession openWebSocket(final String url, final Map<String, String> headers, final WebSocketConfig websocketConfig) {
        return new WebSocketSession(url, websocketConfig) {

            @Override
            public ConnectTask startConnect(String destUrl) {
                OkHttpClient client = newWebSocketClient(destUrl, websocketConfig);
                RequestBuilder builder = new RequestBuilder();
                builder.url(destUrl);
                builder.headers = Headers.fromMap(headers).newBuilder();
                Request request = builder.build();
                WebSocketListener listener = getListener();
                WebSocketImpl webSocket =
                        new WebSocketImpl(TaskQueue.DEFAULT, request, listener, new Random(), client.pingIntervalMillis, client.minimumDeflateSize);

                if (request.headers.get("Sec-WebSocket-Extensions") != null) {
                    webSocket.failWebSocket(new ProtocolException(
                            "Request header not permitted: 'Sec-WebSocket-Extensions'"), null);
                    return webSocket;
                }

                OkHttpClientBuilder webSocketClientBuilder = client.newBuilder();
                webSocketClientBuilder.eventListener(EventListener.NONE);
                webSocketClientBuilder.protocols(WebSocketImpl.PROTOCOLS);
                OkHttpClient webSocketClient = new OkHttpClient(webSocketClientBuilder);
                // Create the request for opening a WebSocket.
                RequestBuilder webSocketRequestBuilder = request.newBuilder();
                webSocketRequestBuilder.header("Upgrade", "websocket");
                webSocketRequestBuilder.header("Connection", "Upgrade");
                webSocketRequestBuilder.header("Sec-WebSocket-Key", webSocket.key);
                webSocketRequestBuilder.header("Sec-WebSocket-Version", "13");
                webSocketRequestBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate");
                Request webSocketRequest = webSocketRequestBuilder.build();
                OkHttpCall call = new OkHttpCall(webSocketClient, webSocketRequest, true);
                webSocket.call = call;
                call.enqueue(new ConnectCallback(webSocket, webSocketRequest));
                return webSocket;
            }
        };
    }
}
