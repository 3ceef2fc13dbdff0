/*
 * Before letting a request go on, asks a flow-control server whether it may pass; a refusal throws
 * NetFlowControlException and the request is never sent. The request's NetFlowControlTag decides
 * whether control applies, whether the manual or the common control URL is queried, the overall
 * timeout, and the list of retry delays. In getFlowControl, each round calls
 * requestFlowControlRes, which may first wait on the RequestTask's monitor and then sends a JSON
 * request built by getJsonParams. The reply's "pass" field then decides. Failed or unreadable
 * replies are retried after the delay from getWaitTime until the delays or the time run out. At
 * that point the tag's manual flag is the answer.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.syvofen.support.base.net.InternalGlobal;
import cn.syvofen.support.base.net.KNetUtil;
import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.bean.RequestTask;
import cn.syvofen.support.base.net.func.FuncConfig;
import cn.syvofen.support.base.net.func.INetFlowConfigurator;
import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.okhttp3.OkHttpResponseWrapper;
import cn.syvofen.support.base.net.okhttp3.exception.NetFlowControlException;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.request.tag.NetFlowControlTag;
import cn.syvofen.support.base.net.response.IHttpResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import okhttp3.Interceptor.Chain;
import com.google.gson.JsonObject;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetFlowControlInterceptor implements Interceptor {

    /**
     * The value of "pass" in the reply that lets the request through.
     */
    private static final int FLOW_CONTROL_PASS = 1;
    private static final int FLOW_CONTROL_NO_PASS = 0;
    /**
     * The width of each random backoff window, in seconds, as used by getRandomWait.
     */
    private static final int DEFAULT_TIME_RATE = 5; // 退避算法的默认时间区间

    /**
     * A remaining budget at or below this ends the retries with the default answer.
     */
    private static final int MIN_FLOW_CONTROL_REQUEST_MILLS = 50;
    private boolean recordLog = false;

    /**
     * Created on first use and seeded with elapsed realtime.
     */
    private Random random;
    /**
     * Used as the monitor for retry waits and for the cancel check.
     */
    private RequestTask requestTask;
    private INetFlowConfigurator netFlowConfig;

    public NetFlowControlInterceptor(RequestTask task, INetFlowConfigurator flowConfigurator, boolean recordLog) {
        this.requestTask = task;
        this.recordLog = recordLog;
        this.netFlowConfig = flowConfigurator;
    }

    /**
     * Returns true, meaning pass, when there is no tag, control is disabled, or no control URL is
     * available.
     */
    private boolean getFlowControl(Request request, NetFlowControlTag netFlowTag) {

        if (netFlowTag == null || !netFlowTag.isFlowControlEnable()) {
            return true;
        }

        // The answer used when the server gives none: manual-controlled requests pass and the
        // others are blocked.
        boolean defRes = netFlowTag.isManual();
        // 本次请求的节点的起始时间
        long startTimeMS = SystemClock.elapsedRealtime();
        int retries = 0;
        long waitTimeMS = 0;

        // A timeout of zero or less means no deadline; the remaining budget is tracked only when
        // it is positive.
        long timeOutMills = netFlowTag.getTimeOut();
        String url = getUrl(netFlowTag);
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        for (; ; ) {
            if (recordLog) {
                LogWrapper.d("[NetFlowControlInterceptor]net flow waitTime:" + waitTimeMS + "  " + "timeOutMills:" + timeOutMills + "  " + "url:" + url);
            }
            IHttpResponse httpResponse = requestFlowControlRes(request, url, netFlowTag, waitTimeMS, timeOutMills);
            // An interrupt during a retry wait blocks the request. The check runs only after a
            // wait.
            if (waitTimeMS > 0 && Thread.currentThread().isInterrupted()) {
                return false;
            }
            String result = httpResponse.stringSafe();
            if (httpResponse.isSuccess() && result != null) {
                try {
                    if (recordLog) {
                        LogWrapper.d("[NetFlowControlInterceptor]net flow result:" + result);
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // Any parsed reply ends the loop. A "pass" value other than 1, including a
                    // missing field that optInt reads as 0, refuses without retrying. Parse errors
                    // fall through to the retry path.
                    return jsonObject.optInt("pass") == FLOW_CONTROL_PASS;
                } catch (Exception e) {
                    if (recordLog) {
                        LogWrapper.e("[NetFlowControlInterceptor]", e);
                    }
                }

            }

            List<Integer> retryTimeMillsList = netFlowTag.getRetryTimeMillsList();
            // With n configured delays there are at most n retries, so at most n+1 control
            // requests.
            if (retryTimeMillsList == null || retryTimeMillsList.isEmpty() || retries >= retryTimeMillsList.size()) {
                return defRes;
            }
            waitTimeMS = getWaitTime(netFlowTag, httpResponse, retries);
            long duationTimeMS = SystemClock.elapsedRealtime() - startTimeMS;
            if (timeOutMills > 0) { // 设置了有效超时
                // For example, with a 3000 ms timeout, 800 ms elapsed and a next wait of 1000 ms,
                // 1200 ms remain. That value becomes the connect timeout of the next control
                // request.
                timeOutMills = netFlowTag.getTimeOut() - duationTimeMS - waitTimeMS;//接下来的新超时时间
                if (timeOutMills <= MIN_FLOW_CONTROL_REQUEST_MILLS) {
                    return defRes;
                }
            }
            retries++;
        }
    }

    /**
     * Combines the request's tag with the global base tag when FuncConfig has one, then copies the
     * tag's settings into a JSON object of string properties.
     */
    private JsonObject getJsonParams(Request request, NetFlowControlTag netFlowTag) {

        JsonObject configNode = new JsonObject();
        NetFlowControlTag baseNetFlowControlTag = null;

        FuncConfig funcConfig = InternalGlobal.getFuncConfig();
        if (funcConfig != null && funcConfig.getBaseNetFlowControlTag() != null) {
            baseNetFlowControlTag = funcConfig.getBaseNetFlowControlTag();
            netFlowTag = new NetFlowControlTag.BaseBuilder(true)
                    .setNetFlowControlTag(baseNetFlowControlTag)
                    .setNetFlowControlTag(netFlowTag)
                    .build();
        }

        Map<String, String> settingsMap = netFlowTag.getSettingsMap();
        // Without a settings map, the object stays empty and no res_url is sent.
        if (settingsMap != null) {
            // res_url is added only when the settings lack it, so the loop below cannot overwrite
            // it.
            if (!settingsMap.containsKey("res_url") && request != null && request.url() != null) {
                HttpUrl url = request.url();
                configNode.addProperty("res_url", url.toString());
            }
            for (Map.Entry<String, String> entity : settingsMap.entrySet()) {
                configNode.addProperty(entity.getKey(), entity.getValue());
            }
        }

        if (recordLog) {
            LogWrapper.d("[NetFlowControlInterceptor] request:" + configNode);
        }
        return configNode;

    }

    /**
     * Gives a random wait in whole seconds that moves up with each retry. For retries 0,
     * nextInt(5) yields 0 to 4, plus 0, plus 1, which gives 1 to 5 s (1000 to 5000 ms). For
     * retries 2, it gives 11 to 15 s.
     */
    private int getRandomWait(int retries) {
        if (random == null) {
            random = new Random(SystemClock.elapsedRealtime());
        }
        // 重试间隔距离随着重试次数线性增大
        return (random.nextInt(DEFAULT_TIME_RATE) + (retries * DEFAULT_TIME_RATE) + 1) * 1000;
    }

    /**
     * Returns an empty URL when no configurator is set, which makes getFlowControl pass the
     * request unchecked.
     */
    private String getUrl(NetFlowControlTag netFlowControlTag) {
        if (netFlowConfig == null) {
            return "";
        }
        return netFlowControlTag.isManual() ? netFlowConfig.getManualControlUrl() : netFlowConfig.getCommonControlUrl();

    }

    /**
     * A 429 or 5xx reply always uses the random backoff and ignores the configured list. Any other
     * outcome uses the list entry at index retries, or random backoff when that entry does not
     * exist.
     */
    private long getWaitTime(NetFlowControlTag flowControlTag, IHttpResponse response, int retries) {
        long waitMills;
        if (response != null && (response.getNetCode() == 429 || (response.getNetCode() >= 500 && response.getNetCode() < 600))) {
            waitMills = getRandomWait(retries); // 使用默认退避
        } else {
            List<Integer> retryTimeList = flowControlTag.getRetryTimeMillsList();
            if (retryTimeList != null && retries < retryTimeList.size()) {
                waitMills = retryTimeList.get(retries);
            } else {
                waitMills = getRandomWait(retries);
            }
        }
        return waitMills;
    }

    private IHttpResponse requestFlowControlRes(Request request, String url, NetFlowControlTag netFlowTag, long waitTimeMS, long timeOutMS) {
        // The first attempt has a wait of 0, so it is sent without locking or waiting.
        if (waitTimeMS > 0) {
            synchronized (requestTask) {
                // 重试的线程之间同步 等待重试
                if (requestTask.isCanceled()) { // 开始等待前，检查是否已经被cancel,防止提前失败的时候也要等待
                    if (recordLog) {
                        LogWrapper.w("[NetFlowControlInterceptor] task has been canceled before wait");
                    }
                    OkHttpResponseWrapper temp = new OkHttpResponseWrapper(url); // 已被取消，直接返回取消结果
                    temp.setResultCode(6);
                    return temp;
                } else {
                    // waitForRetry is called before the wait, and start is called after it on both
                    // the normal and the interrupted exit.
                    requestTask.waitForRetry();
                    try {
                        if (recordLog) {
                            LogWrapper.d("[NetFlowControlInterceptor] begin wait");
                        }
                        // Object.wait releases the monitor, so another thread holding the same
                        // task can notify it and end the wait early. Otherwise it returns after
                        // waitTimeMS.
                        requestTask.wait(waitTimeMS);
                    } catch (InterruptedException e) {
                        if (recordLog) {
                            LogWrapper.w("[NetFlowControlInterceptor] begin wait", e);
                        }
                        // Sets the interrupt flag again; getFlowControl reads it right after this
                        // returns and blocks the request.
                        Thread.currentThread().interrupt();
                        requestTask.start();
                        OkHttpResponseWrapper temp = new OkHttpResponseWrapper(url); // 等待被中断，直接返回取消结果
                        temp.setResultCode(6);
                        return temp;
                    }
                    requestTask.start();
                }
            }

        }

        ConnectionConfig cfg = new ConnectionConfig();
        // The remaining budget becomes the connect timeout only when it is positive; otherwise
        // ConnectionConfig keeps its own value.
        if (timeOutMS > 0) {
            cfg.setConnectTimeout((int) timeOutMS);
        }
        cfg.setNoRequestEncoding(true);

        HttpRequest httpRequest = new HttpRequest.Builder()
                .setRequestMethod(1)
                .setUrl(url)
                .setContentType("application/json")
                .setParamJson(getJsonParams(request, netFlowTag).toString())
                .setConnectionConfig(cfg)
                .build();
        // Runs synchronously on the calling thread, so the intercepted request is held until the
        // answer arrives.
        return KNetUtil.requestSync(httpRequest);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (recordLog) {
            LogWrapper.d("[NetFlowControlInterceptor] enter");
        }

        Request request = chain.request();

        // Null when the request has no such tag, which getFlowControl treats as pass.
        NetFlowControlTag netFlowTag = NetFlowControlTag.class.cast(request.tag(NetFlowControlTag.class));

        boolean flowControl = getFlowControl(request, netFlowTag);
        if (!flowControl) {
            throw new NetFlowControlException();
        }
        LogWrapper.d("[NetFlowControlInterceptor] end: " + flowControl);
        // The original request goes on unchanged; the flow check adds nothing to it.
        return chain.proceed(chain.request());
    }

}
