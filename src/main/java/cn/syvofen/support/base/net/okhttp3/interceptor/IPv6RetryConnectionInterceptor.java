/*
 * Retries a request while its failure looks transient and the connection used an IPv6 address, up
 * to maxRetry. The count starts from the order given to the constructor. On each IOException,
 * intercept checks isRecoverable, then isIpv6, then the retry count, and any failed check rethrows
 * the original exception. Otherwise it tags a copy of the request with a RetryTag for the new
 * order, calls the subclass's onRetry, and loops to proceed again. isIpv6 looks for the address in
 * three places in turn: the StatsEventListener stored on the request, the live socket, and the
 * message of a ConnectException.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import cn.syvofen.support.base.net.bean.RequestTask;
import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.okhttp3.StatsEventListener;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.request.tag.RetryTag;
import cn.syvofen.support.base.net.util.IPAddressUtil;
import cn.syvofen.support.base.user.UserMode;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Interceptor.Chain;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okhttp3.Route;

public abstract class IPv6RetryConnectionInterceptor implements Interceptor {

    /**
     * 当前请求
     */
    protected final BaseHttpRequest httpRequest;

    /**
     * 当前重连次数
     */
    private int curRetryOrder = 0;

    /**
     * 最大重试次数
     */
    private int maxRetry = 0;

    /**
     * 两次重试的间隔
     */
    protected int retryInterval = 0;

    /**
     * 当前的任务对象
     */
    private RequestTask requestTask;

    /**
     * 记录log开关
     */
    private boolean recordLog = false;

    /**
     * 日志标识，为空时使用类名
     */
    protected final String tag;

    /**
     * curRetryOrder is a starting count, so the retries left are maxRetry minus it; for example, 1
     * and 3 allow two retries. intercept never resets the counter, so one instance's budget covers
     * every call made through it.
     */
    public IPv6RetryConnectionInterceptor(BaseHttpRequest request,
                                          int curRetryOrder,
                                          int maxRetry,
                                          RequestTask task,
                                          boolean recordLog, String extraTag) {
        this.httpRequest = request;
        this.curRetryOrder = curRetryOrder;
        this.maxRetry = maxRetry;
        this.requestTask = task;
        this.recordLog = recordLog;
        this.tag = extraTag == null ? "IPv6RetryConnectionInterceptor" : extraTag;

        if (recordLog) {
            LogWrapper.d(extraTag + " IPv6RetryConnectionInterceptor create");
        }

    }

    /**
     * Returns false when none of the three sources gives an address.
     */
    private boolean isIpv6(Chain chain, final IOException orEx) {

        boolean ipv6 = false;

        StatsEventListener eventListener = getStatsEventListener(chain);
        if (eventListener != null) {
            // An address recorded by the listener wins. Once it is non-null, it decides the result
            // even if a connection exists.
            String eventIpAddress = eventListener.getNetState().ipAddress;
            if (eventIpAddress != null) {
                return IPAddressUtil.isIPv6Address(eventIpAddress);
            }
        }

        Connection connection = chain.connection();
        if (connection != null) {

            // The cast requires the chain's connection to be OkHttp's RealConnection; any other
            // type throws ClassCastException.
            RealConnection connection1 = (RealConnection) connection;
            Route route = connection1.route();
            if (route != null && recordLog) {
                LogWrapper.d(tag + " route ip=" + route.socketAddress());
            }

            // When the socket has an address, the method returns here and never looks at the
            // exception.
            if (connection1.socket().getInetAddress() != null) {
                String ipAddress = "";
                // 访客模式下不读取 socket 地址
                if (!UserMode.isVisitorMode()) {
                    ipAddress = connection1.socket().getInetAddress().getHostAddress();
                }
                ipv6 = IPAddressUtil.isIPv6Address(ipAddress);
                if (recordLog) {
                    LogWrapper.d(tag + " socket ip=" + ipAddress + " isipv6" + ipv6);
                }
                return ipv6;
            }

        }

        if (orEx instanceof ConnectException) {
            // 从异常信息中解析连接的 ip
            String connectIP = orEx.getMessage();
            if (connectIP != null) {
                // For a message such as "Failed to connect to host/2001:db8::1:443", the split
                // gives two parts. The second part is "2001:db8::1:443". Its last colon separates
                // port 443 and leaves "2001:db8::1". A message without exactly one slash, or
                // without a colon after position 0, falls through to false.
                String[] ipinfo = connectIP.split("/");
                if (ipinfo.length == 2) {
                    connectIP = ipinfo[1];
                    if (connectIP != null) {
                        int lastPort = connectIP.lastIndexOf(':');
                        if (lastPort > 0) {
                            String ip = connectIP.substring(0, lastPort);
                            ipv6 = IPAddressUtil.isIPv6Address(ip);
                            if (recordLog) {
                                LogWrapper.d(tag + " ConnectException ip=" + connectIP + " isipv6:" + ipv6);
                            }
                            return ipv6;
                        }
                    }

                }
            }
        }

        return ipv6;
    }

    /**
     * 判断是否可重连异常
     */
    private boolean isRecoverable(IOException e) {

        if (recordLog) {
            LogWrapper.d(tag + " " + e);
        }

        // A canceled task is never retried, whatever the exception.
        if (requestTask.isCanceled()) {
            if (recordLog) {
                LogWrapper.d(tag + " isCanceled");
            }
            return false;
        }

        if (e instanceof ProtocolException) {
            return false;
        }

        // 超时异常也能重试
        if (e instanceof InterruptedIOException) {
            // SocketTimeoutException is a subclass of InterruptedIOException, so it returns true
            // here. Every other interruption returns false.
            return e instanceof SocketTimeoutException;
        }

        // 特殊异常证书导致的SSL异常，重试也不会成功
        if (e instanceof SSLHandshakeException) {
            // Handshake failures caused by a certificate are final. Other handshake failures fall
            // through to true.
            if (e.getCause() instanceof CertificateException) {
                return false;
            }
        }

        if (e instanceof SSLPeerUnverifiedException) {
            return false;
        }

        if (e instanceof SocketTimeoutException) {
            return false;
        }

        // Any other IOException, for example ConnectException, counts as retryable.
        return true;
    }

    public StatsEventListener getStatsEventListener(Chain chain) {
        // Only a StatsEventListener stored under this key is used; an absent value or any other
        // type gives null.
        Object eventListener = httpRequest.getRequestingData("REQUESTING_KEY_EVENT_LISTENER");
        if (eventListener instanceof StatsEventListener) {
            return (StatsEventListener) eventListener;
        } else {
            return null;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // The loop ends only by returning a response or rethrowing an exception.
        for (; ; ) {

            try {

                return chain.proceed(request);
            } catch (IOException orEx) {
                boolean recoverable = isRecoverable(orEx);
                if (recordLog) {
                    LogWrapper.d(tag + " isRecoverable=" + recoverable);
                }
                if (!recoverable) {
                    throw orEx;
                }

                // Recoverability is checked first, so the address lookup and its logging run only
                // for retryable errors.
                boolean isIpv6 = isIpv6(chain, orEx);
                if (!isIpv6) {
                    throw orEx;
                }

                // With maxRetry 2 and a start of 0, the third failure finds the count at 2 and
                // rethrows.
                if (curRetryOrder >= maxRetry) {
                    throw orEx;
                }

                curRetryOrder++;

                Request.Builder newBuilder = request.newBuilder();
                // Request.Builder.tag is keyed by class, so this replaces any RetryTag from an
                // earlier attempt.
                newBuilder.tag(RetryTag.class, RetryTag.getRetryTag(curRetryOrder, true));
                // The next iteration proceeds with this tagged copy.
                request = newBuilder.build();

                if (recordLog) {
                    LogWrapper.d(tag + " ready retry, curRetryOrder=" + curRetryOrder);
                }
                // 重试请求
                onRetry(chain, curRetryOrder, orEx);

            }
        }

    }

    /**
     * Runs after the counter is raised and before the next attempt. An IOException thrown here
     * escapes intercept and ends the retries.
     */
    public abstract void onRetry(Chain chain, int retryOrder, IOException orEx) throws IOException;

}
