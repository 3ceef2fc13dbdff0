/*
 * EventListener for one OkHttp call that writes each phase through LogWrapper, so nothing appears
 * unless logging is enabled. Most phases log a URL from getRealUrl, which picks a redirect target
 * from state kept across callbacks: responseHeadersEnd stores the Location header, and
 * connectStart promotes it once a second connection starts. requestHeadersEnd keeps the headers
 * actually sent so that callFailed can log them. Request parameters are logged only for request
 * methods 1 and 2, and IP addresses are left out while UserMode reports visitor mode.
 */
package cn.syvofen.support.base.net.okhttp3;

import android.text.TextUtils;

import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.okhttp3.exception.RetryException;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.util.ParamParser;
import cn.syvofen.support.base.user.UserMode;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Handshake;
import okhttp3.Request;
import okhttp3.Connection;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.EventListener;

/**
 * Per-request listener that logs each call phase. It follows redirect Location headers so later
 * phases log the URL being contacted.
 */
public class LogEventListener extends EventListener {
    /**
     * The library's own request description, used for its method code and parameters; it is
     * separate from the OkHttp Request passed to callbacks.
     */
    private BaseHttpRequest request;
    /**
     * Counts connectStart calls despite its name; any count above one is treated as a redirect
     * hop.
     */
    private int enterDnsCount = 0;
    /**
     * True only between a second or later connectStart and the next response headers.
     */
    private boolean canUseRedirectUrl = false;
    /**
     * Redirect target promoted at the latest repeated connectStart; used whenever redirectUrl is
     * not eligible.
     */
    private String lastRedirectUrl = null;
    /**
     * Location header of the most recent response with headers, or null when that response had
     * none.
     */
    private String redirectUrl = null;
    private Headers requestHeaders = null;

    public LogEventListener(BaseHttpRequest request) {
        this.request = request;
    }

    /**
     * Describes the payload without dumping it when it is binary, a file or a stream, checked in
     * that order. JSON comes before form text, and parsed params are the fallback; for example, a
     * request with both JSON and a file logs only the file path.
     */
    private String getParamsInfo() {
        String paramsInfo = null;
        if (request instanceof HttpRequest) {
            HttpRequest httpRequest = (HttpRequest) request;
            if (httpRequest.getParamBytes() != null) {
                paramsInfo = "【params is binary】";
            } else if (httpRequest.getParamUploadFile() != null) {
                paramsInfo = "【params is file, filePath=" + httpRequest.getParamUploadFile().getAbsolutePath() + "】";
            } else if (httpRequest.getParamUploadStream() != null) {
                paramsInfo = "【params is stream, stream =" + httpRequest.getParamUploadStream() + "】";
            } else if (httpRequest.getParamJson() != null) {
                paramsInfo = httpRequest.getParamJson();
            } else if (httpRequest.getParamForm() != null) {
                paramsInfo = httpRequest.getParamForm();
            } else {
                paramsInfo = ParamParser.buildParamForm(httpRequest.getParams());
            }
        } else {
            paramsInfo = ParamParser.buildParamForm(request.getParams());
        }
        return paramsInfo;
    }

    /**
     * For example, a first request to /a gets a 302 with Location /b. redirectUrl becomes /b, but
     * the flag is false, so logs still show /a. The second connectStart sets the flag and
     * lastRedirectUrl, and from then on logs show /b.
     */
    private String getRealUrl(Call call) {
        String url = null;
        if (canUseRedirectUrl && !TextUtils.isEmpty(redirectUrl)) {
            url = redirectUrl;
        } else if (!TextUtils.isEmpty(lastRedirectUrl)) {
            url = lastRedirectUrl;
        } else {
            url = call.request().url().toString();
        }
        return url;
    }

    @Override
    public void callStart(Call call) {
        LogWrapper.dFile("[callStart] url=" + call.request().url());
    }

    @Override
    public void callFailed(Call call, IOException e) {
        String url = call.request().url().toString();
        // A RetryException ends here with a short warning, skipping the detailed headers and
        // params dump below.
        if (e != null && e instanceof RetryException) {
            LogWrapper.wFile("[callFailed] url=" + url + ", the request will be retry");
            return;
        }

        String method = call.request().method();
        String paramsInfo = null;
        String headersString = null;
        // Prefers the headers recorded at requestHeadersEnd, meaning those actually sent. Falls
        // back to the call's original headers when sending never reached that point.
        if (requestHeaders != null) {
            headersString = requestHeaders.toString();
        } else {
            headersString = call.request().headers().toString();
        }
        // parameters are logged only for request methods 1 and 2
        if (request.getRequestMethod() == 1 || request.getRequestMethod() == 2) {
            // A canceled call gets a warning rather than an error in both branches.
            if (call.isCanceled()) {
                LogWrapper.wFile("[callFailed] url=" + url + ", method=" + method + ", task is cancel by user");
            } else {
                paramsInfo = getParamsInfo();
                if (e != null) {
                    LogWrapper.eFile("[callFailed] url=" + url + "\nmethod=" + method + "\n\nheaders:\n" + headersString + "params: " + paramsInfo, e);
                } else {
                    LogWrapper.eFile("[callFailed] url=" + url + "\nmethod=" + method + "\n\nheaders:\n" + headersString + "params: " + paramsInfo + "\nerror info=" + "error occur, but no exception");
                }
            }
        } else {
            if (call.isCanceled()) {
                LogWrapper.wFile("[callFailed] url=" + url + ", method=" + method + ", task is cancel by user");
            } else {
                if (e != null) {
                    LogWrapper.eFile("[callFailed] url=" + url + "\nmethod=" + method + "\n\nheaders:\n" + headersString, e);
                } else {
                    LogWrapper.eFile("[callFailed] url=" + url + "\nmethod=" + method + "\n\nheaders:\n" + headersString + "\nerror occur, but no exception");
                }
            }
        }
    }

    @Override
    public void callEnd(Call call) {
        LogWrapper.dFile("[callEnd] url=" + call.request().url());
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        LogWrapper.d("[dnsStart] url=" + getRealUrl(call) + ", domainName=" + domainName);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        String realUrl = getRealUrl(call);
        LogWrapper.d("[dnsEnd] url=" + realUrl + ", ips: ");
        if (inetAddressList != null && inetAddressList.isEmpty() == false) {
            for (InetAddress ip : inetAddressList) {
                if (ip == null) {
                    continue;
                }
                String ipStr = null;
                // In visitor mode no per-IP line is written at all, only the header line above.
                if (!UserMode.isVisitorMode()) {
                    ipStr = ip.getHostAddress();
                }
                if (!UserMode.isVisitorMode()) {
                    LogWrapper.d("[dnsEnd.ip] url=" + realUrl + ", ip=" + ipStr);
                }
            }
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        // Any second or later entry is treated as a redirect hop, whether or not the previous
        // response carried a Location.
        enterDnsCount++;
        if (enterDnsCount > 1) {
            canUseRedirectUrl = true;
            lastRedirectUrl = redirectUrl;
        }
        String ip = null;
        // In visitor mode the IP stays null, and the log line shows ip=null.
        if (inetSocketAddress != null && inetSocketAddress.getAddress() != null && !UserMode.isVisitorMode()) {
            ip = inetSocketAddress.getAddress().getHostAddress();
        }
        LogWrapper.d("[connectStart] url=" + getRealUrl(call) + ", ip=" + ip);
    }

    @Override
    public void secureConnectStart(Call call) {
        LogWrapper.d("[secureConnectStart] url=" + getRealUrl(call));
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        LogWrapper.d("[secureConnectEnd] url=" + getRealUrl(call));
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        String ip = null;
        if (inetSocketAddress != null && inetSocketAddress.getAddress() != null && !UserMode.isVisitorMode()) {
            ip = inetSocketAddress.getAddress().getHostAddress();
        }
        // A missing proxy is reported as DIRECT with a null proxy address.
        Proxy.Type type = proxy != null ? proxy.type() : Proxy.Type.DIRECT;
        String proxyAddress = proxy != null && proxy.address() != null ? proxy.address().toString() : null;
        String url = getRealUrl(call);
        LogWrapper.d("[connectEnd] url=" + url + ", ip=" + ip + ", type=" + type + ", proxyIp=" + proxyAddress + ", protocol=" + protocol);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        String url = getRealUrl(call);
        // A null exception is logged as an error even for a canceled call.
        if (ioe != null) {
            if (call.isCanceled()) {
                LogWrapper.w("[connectFailed] url=" + url + ", task is cancel by user");
            } else {
                LogWrapper.e("[connectFailed] url=" + url + ", message=" + ioe.getMessage());
            }
        } else {
            LogWrapper.e("[connectFailed] url=" + url + ", error occur, but no exception");
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        LogWrapper.d("[connectionAcquired] url=" + getRealUrl(call));
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        LogWrapper.d("[connectionReleased] url=" + getRealUrl(call));
    }

    @Override
    public void requestHeadersStart(Call call) {
        LogWrapper.d("[requestHeadersStart] url=" + getRealUrl(call));
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        // Stored for callFailed; a later request on the same call overwrites it.
        requestHeaders = request.headers();
        LogWrapper.d("[requestHeadersEnd.header] url=" + getRealUrl(call) + "\nheaders:\n" + requestHeaders.toString());
    }

    @Override
    public void requestBodyStart(Call call) {
        LogWrapper.d("[requestBodyStart] url=" + getRealUrl(call));
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        String url = getRealUrl(call);
        LogWrapper.d("[requestBodyEnd] url=" + url + ", byteCount=" + byteCount);
        String paramsInfo = null;
        // Other request methods log only the byte count above.
        if (request.getRequestMethod() != 1 && request.getRequestMethod() != 2) {
            return;
        }
        paramsInfo = getParamsInfo();
        LogWrapper.d("[requestBodyEnd] url=" + url + "\nparams: " + paramsInfo);
    }

    @Override
    public void responseHeadersStart(Call call) {
        LogWrapper.d("[responseHeadersStart] url=" + getRealUrl(call));
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        String url = getRealUrl(call);
        Headers headers = response.headers();
        String headersString = headers.toString();
        LogWrapper.d("[responseHeadersEnd] url=" + url + "\nstatus code: " + response.code() + "\nheaders:\n" + headersString);
        // Any response with headers resets the redirect state: redirectUrl becomes the Location
        // value or null, and the flag waits for the next connectStart.
        if (headers.size() > 0) {
            // Headers.get matches the name case-insensitively and returns the last value, or null
            // if there is none.
            redirectUrl = headers.get("Location");
            canUseRedirectUrl = false;
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        LogWrapper.d("[responseBodyStart] url=" + getRealUrl(call));
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        String url = getRealUrl(call);
        LogWrapper.d("[responseBodyEnd] url=" + url + ", byteCount=" + byteCount);
    }

}
