/*
 * Collects diagnostics for one OkHttp call at a time into a single NetState and passes it to the
 * configured INetStateProcessor when the call ends or fails. Each phase callback (DNS, TCP, TLS,
 * request headers, response headers) records the current stage in curFlowNum and takes timestamps
 * from SystemClock.elapsedRealtime, so a failure can be turned into a stage-specific error code.
 * callEnd and callFailed fill in URL, host, method, duration and tag data from the request,
 * report, then reset, so the same listener and NetState serve the next call. The constructor
 * registers the listener in the request's requesting data, and connectStart stores the connected
 * IP there.
 */
package cn.syvofen.support.base.net.okhttp3;

import android.os.SystemClock;

import cn.syvofen.support.base.net.InternalGlobal;
import cn.syvofen.support.base.net.bean.NetState;
import cn.syvofen.support.base.net.func.INetStateProcessor;
import cn.syvofen.support.base.net.okhttp3.exception.IOWrapperException;
import cn.syvofen.support.base.net.okhttp3.exception.NetFlowControlException;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.request.tag.NetMonitorTag;
import cn.syvofen.support.base.net.request.tag.RetryTag;
import cn.syvofen.support.base.user.UserMode;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.Certificate;
import java.security.cert.CertificateExpiredException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.EventListener;
import okhttp3.Call;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.Logger3;
import okhttp3.HttpUrl;
import okhttp3.Headers;

/**
 * 网络诊断打点类，将诊断结果传递给 NetStateProcessor 进行数据汇报
 */
public class StatsEventListener extends EventListener {
    private static final String TAG = "StatsEventListener";
    /**
     * Milliseconds per day (86,400,000, which fits in an int); secureConnectEnd divides
     * certificate lifetime by it to get whole days.
     */
    private static final int DAY = 1000 * 60 * 60 * 24;
    /**
     * Stage numbers run from 1 to 7 in call order; getFlowErrCode multiplies them by 1000, so a
     * TCP timeout becomes 3001.
     */
    private static final int FLOW_BUSINESS = 1;
    private static final int FLOW_DNS = 2;
    private static final int FLOW_TCP = FLOW_DNS + 1;
    private static final int FLOW_TLS = FLOW_TCP + 1;
    private static final int FLOW_HTTP_REQUEST = FLOW_TLS + 1;
    private static final int FLOW_HTTP_RESPONSE = FLOW_HTTP_REQUEST + 1;
    private static final int FLOW_HTTP_END = FLOW_HTTP_RESPONSE + 1;

    /**
     * One mutable record reused across calls; reset() restores its defaults after every report.
     */
    private final NetState netState;

    private final BaseHttpRequest baseHttpRequest;
    private long callStartTime = 0;
    private long dnsStartTime = 0;
    private long connectStartTime = 0;
    private long httpStartTime = 0;
    private RetryTag callRetryTag;

    /**
     * Counts connectStart callbacks in the current call, so connectStartTime is taken only on the
     * first route attempt and connTime spans all attempts until reset().
     */
    private int enterConnecStartCount = 0;

    public StatsEventListener(final BaseHttpRequest baseHttpRequest, int netType) {
        this.baseHttpRequest = baseHttpRequest;
        // Lets other code holding the request reach this listener under this key.
        baseHttpRequest.addRequestingData("REQUESTING_KEY_EVENT_LISTENER", this);
        netState = new NetState(netType);
    }

    /**
     * A request without a NetMonitorTag is reported automatically.
     */
    public static boolean needReport(NetMonitorTag monitorTag) {
        return monitorTag == null || monitorTag.isNeedAutoReport();
    }

    /**
     * Static and volatile, so the value is shared by all listeners and threads; callEnd writes it
     * using uptimeMillis, not the elapsedRealtime clock used for the other timings.
     */
    public static volatile long connectSuccessTime = 0;

    /**
     * Auto-reported states go straight to the processor; otherwise the tag's reporter gets
     * netState.clone(). Any exception is logged and swallowed so reporting cannot break the call.
     */
    public static void onReport(NetState netState, Request request) {
        try {
            INetStateProcessor stateProcessor = InternalGlobal.getFuncConfig().getNetStateProcessor();
            if (stateProcessor != null && request != null) {
                NetMonitorTag monitorTag = request.tag(NetMonitorTag.class);
                if (needReport(monitorTag)) {
                    stateProcessor.netStateReport(netState);
                } else if (monitorTag != null) {
                    monitorTag.getReporter().onCallEnd(stateProcessor, netState.clone());
                }
            }

        } catch (Exception e) {
            Logger3.error("KNetLog", "", e);
        }
    }

    /**
     * Copies request details into netState. A retryTag passed in takes precedence over the
     * request's RetryTag, and a NetMonitorTag's alias replaces the one built from the path.
     */
    public static void refreshStateFromRequest(NetState netState, Request request, long callStartTime, RetryTag retryTag) {
        if (request == null || request.url() == null) {
            return;
        }
        HttpUrl httpUrl = request.url();

        netState.url = httpUrl.toString();
        List<String> pathSegments = httpUrl.pathSegments();
        // Builds apiAlias from at most the first two path segments, e.g. /v1/user/info gives
        // "/v1/user"; with no segments the old value stays.
        for (int i = 0; i < pathSegments.size() && i < 2; i++) {
            if (i == 0) {
                netState.apiAlias = "";
            }
            netState.apiAlias += "/" + pathSegments.get(i);
        }

        netState.host = httpUrl.host();
        netState.appLayer = httpUrl.isHttps() ? "https" : "http";
        netState.alMethod = request.method();
        // Both readings come from elapsedRealtime, so duration covers the time since callStart or
        // the last reset().
        netState.duration = SystemClock.elapsedRealtime() - callStartTime;

        if (retryTag == null) {
            retryTag = request.tag(RetryTag.class);
        }
        if (retryTag != null) {
            netState.retryCount = retryTag.retryCount;
            netState.isIpv6Retry = retryTag.isIpv6Retry;
        }

        NetMonitorTag monitorTag = request.tag(NetMonitorTag.class);
        if (monitorTag != null) {
            netState.apiAlias = monitorTag.getApiAlias();
            netState.pluginVersion = monitorTag.getPluginVersion();
            netState.businessMap = monitorTag.getBusinessMap();
        }

        // Only failed calls are logged here.
        if (!netState.isAlSuccess || !netState.connSuccess) {
            Logger3.info("KNetLog", netState.toString());
        }
    }

    public NetState getNetState() {
        return netState;
    }

    private void setDataFromRequest(Request request) {
        refreshStateFromRequest(netState, request, callStartTime, callRetryTag);
    }

    private void onReport(Request request) {
        onReport(netState, request);
    }

    /**
     * certificateDays -1 means no certificate was seen. Fields not set here, such as dnsTime,
     * connTime, sizes, errDetail and ipAddress, keep their values until the next call overwrites
     * them.
     */
    private void reset() {
        netState.connSuccess = true;
        netState.tlCode = 0;
        netState.alCode = 0;
        netState.retryCount = 0;
        netState.isAlSuccess = false;
        netState.exceptionName = null;
        netState.curFlowNum = FLOW_BUSINESS;
        netState.curFlowErrCode = 0;
        netState.certificateDate = 0;
        netState.certificateDays = -1;
        netState.protocol = "";
        enterConnecStartCount = 0;

        // All phase timers equal callStartTime again, which isInitTime reads as "not yet started".
        callStartTime = dnsStartTime = connectStartTime = httpStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void callStart(Call call) {
        // Setting every phase timer to callStartTime marks them as unset for dnsStart and
        // requestHeadersStart.
        callStartTime = SystemClock.elapsedRealtime();
        dnsStartTime = callStartTime;
        connectStartTime = callStartTime;
        httpStartTime = callStartTime;
        netState.curFlowNum = FLOW_BUSINESS;
    }

    /**
     * Result is stage*1000 plus a subtype. For example, UnknownHostException during DNS gives
     * 2001, ConnectException during TCP gives 3002, and SSLHandshakeException caused by an expired
     * certificate during TLS gives 4005. An exception that matches no case gives the bare stage
     * code, e.g. 3000.
     */
    private int getFlowErrCode(int curFlowNum, IOException ioException) {
        int errCode = curFlowNum * 1000;
        if ((curFlowNum == FLOW_BUSINESS && ioException instanceof NetFlowControlException)
                || (curFlowNum == FLOW_DNS && ioException instanceof UnknownHostException)) {
            ++errCode;
        }
        if (curFlowNum >= FLOW_TCP) {
            if (ioException instanceof SocketTimeoutException) {
                errCode += 1;
            } else if (ioException instanceof ConnectException) {
                errCode += 2;
            } else if (ioException instanceof SSLPeerUnverifiedException) {
                errCode += 3;
            } else if (ioException instanceof SSLHandshakeException) {
                errCode += 4;
                errCode += certificateExceptionCode(ioException);
            }
        }
        return errCode;
    }

    /**
     * Returns 1 if a CertificateExpiredException appears in the cause chain, else 0. The top
     * exception is not checked, and the walk stops after at most 12 causes.
     */
    private int certificateExceptionCode(IOException ioException) {
        int index = 0;
        Throwable e = ioException;
        if (e == null) {
            return index;
        }

        while (e.getCause() != null) {
            e = e.getCause();
            if (e instanceof CertificateExpiredException) {
                return 1;
            }

            if (index++ > 10) {
                return 0; //avoid infinite loop
            }
        }

        return 0;
    }

    // 被 IOWrapperException 包装时取原始异常名
    private String getOriginExceptionName(IOException ioException) {
        Throwable e = ioException;
        if (e == null) {
            return null;
        }

        // Unwraps only one level of IOWrapperException.
        if (e instanceof IOWrapperException && e.getCause() != null) {
            e = e.getCause();
        }

        String name = e.getClass().getSimpleName();
        return name;
    }

    @Override
    public void callFailed(Call call, IOException ioException) {
        netState.isAlSuccess = false;
        if (ioException != null) {
            setDataFromRequest(call.request());
            netState.exceptionName = getOriginExceptionName(ioException);
            netState.errDetail = ioException.getMessage();

            // curFlowNum holds the last stage entered, so the failure is attributed to that stage.
            netState.curFlowErrCode = getFlowErrCode(netState.curFlowNum, ioException);
            onReport(call.request());
        }
        reset();
    }

    @Override
    public void callEnd(Call call) {
        netState.curFlowNum = FLOW_HTTP_END;
        // Set on every successful end, before reporting.
        connectSuccessTime = SystemClock.uptimeMillis();

        Logger3.debug(TAG, "callEnd updateRequest Time : " + connectSuccessTime);
        setDataFromRequest(call.request());
        onReport(call.request());
        reset();
    }

    /**
     * Used by dnsStart and requestHeadersStart so that a repeated phase within one call keeps its
     * first start time.
     */
    private boolean isInitTime(final long time) {
        // 未初始化或仍等于 callStartTime 时返回 true
        if (time <= 0) {
            return true;
        }
        return time == callStartTime;
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        // A second DNS lookup in the same call keeps the first timestamp, so dnsTime runs from the
        // first lookup.
        if (isInitTime(dnsStartTime)) {
            dnsStartTime = SystemClock.elapsedRealtime();
        }
        netState.curFlowNum = FLOW_DNS;
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        netState.dnsTime = SystemClock.elapsedRealtime() - dnsStartTime;
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        if (enterConnecStartCount == 0) {
            connectStartTime = SystemClock.elapsedRealtime();
        }
        if (inetSocketAddress != null && inetSocketAddress.getAddress() != null) {
            // In visitor mode the IP is not recorded, yet the current netState.ipAddress (an
            // earlier value or null) is still stored in the requesting data.
            if (!UserMode.isVisitorMode())
                netState.ipAddress = inetSocketAddress.getAddress().getHostAddress();

            baseHttpRequest.addRequestingData("REQUESTING_KEY_IP", netState.ipAddress);
        }
        ++enterConnecStartCount;
        netState.curFlowNum = FLOW_TCP;
    }

    @Override
    public void secureConnectStart(Call call) {
        netState.curFlowNum = FLOW_TLS;
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioException) {
        // connTime and the flow error code are set only when the address is known. tlCode 1000
        // marks a transport failure, and OkHttp may still try another route after it.
        if (inetSocketAddress != null && inetSocketAddress.getAddress() != null) {
            if (!UserMode.isVisitorMode())
                netState.ipAddress = inetSocketAddress.getAddress().getHostAddress();
            netState.connTime = SystemClock.elapsedRealtime() - connectStartTime;
            netState.curFlowErrCode = getFlowErrCode(netState.curFlowNum, ioException);
        }

        netState.tlCode = 1000;
        netState.connSuccess = false;
        netState.protocol = protocol == null ? "empty" : protocol.toString();
        if (ioException != null) {
            netState.exceptionName = getOriginExceptionName(ioException);
            netState.errDetail = ioException.getMessage();
            Logger3.info("KNetLog", netState.ipAddress + "-" + netState.exceptionName + " " + netState.errDetail);
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        // A later successful route clears the error fields left by earlier failed attempts.
        if (inetSocketAddress != null && inetSocketAddress.getAddress() != null) {
            if (!UserMode.isVisitorMode())
                netState.ipAddress = inetSocketAddress.getAddress().getHostAddress();
            netState.connTime = SystemClock.elapsedRealtime() - connectStartTime;
            netState.curFlowErrCode = 0;
        }

        netState.tlCode = 0;
        netState.connSuccess = true;
        netState.exceptionName = null;
        netState.errDetail = null;
        netState.protocol = (protocol == null ? "empty" : protocol.toString());
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        // Uses the earliest notAfter among the X509 peer certificates. Days left are truncated
        // toward zero: 36 hours remaining gives 1, and a certificate expired 12 hours ago gives 0.
        if (handshake != null) {
            List<Certificate> certificateList = handshake.peerCertificates();
            if (certificateList != null && !certificateList.isEmpty()) {
                long minCertificateExpiredDate = Long.MAX_VALUE;
                for (Certificate cert : certificateList) {

                    if (cert instanceof X509Certificate) {
                        X509Certificate temCert = (X509Certificate) cert;
                        if (temCert.getNotAfter() != null && temCert.getNotAfter().getTime() < minCertificateExpiredDate) {
                            minCertificateExpiredDate = temCert.getNotAfter().getTime();
                            netState.certificateDate = minCertificateExpiredDate;
                        }
                    }
                }

                if (minCertificateExpiredDate != Long.MAX_VALUE) {
                    long temInterval = minCertificateExpiredDate - Calendar.getInstance().getTime().getTime();
                    netState.certificateDays = temInterval / DAY;
                }
            }
        }

    }

    @Override
    public void requestHeadersStart(Call call) {
        netState.curFlowNum = FLOW_HTTP_REQUEST;
        if (isInitTime(httpStartTime)) {
            httpStartTime = SystemClock.elapsedRealtime();

            if (call != null) {
                Request request = call.request();
                if (request != null) {
                    Headers headers = request.headers();
                    netState.sendSize = headers.size() * 2 * 2;
                    for (int i = 0; i < headers.size(); i++) {
                        netState.sendSize += headers.name(i).length() + headers.value(i).length();
                    }
                    netState.sendSize *= 8; // 单位为 BIT
                }
            }
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        // Adds body bytes, in bits, to the header estimate.
        netState.sendSize += (byteCount * 8);
    }

    @Override
    public void responseHeadersStart(Call call) {
        netState.curFlowNum = FLOW_HTTP_RESPONSE;
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        if (response != null) {
            netState.alCode = response.code();
            netState.isAlSuccess = response.isSuccessful();
            netState.protocol = response.protocol() == null ? "empty" : response.protocol().toString();
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        // recvSize is overwritten, not added to. httpSendTime runs from the first request header
        // start to the end of the response body.
        netState.recvSize = byteCount * 8;
        netState.httpSendTime = SystemClock.elapsedRealtime() - httpStartTime;
    }

    /**
     * The tag set here overrides the request's own RetryTag when the state is refreshed.
     */
    public void setRetryTag(RetryTag tag) {
        callRetryTag = tag;
    }

}
