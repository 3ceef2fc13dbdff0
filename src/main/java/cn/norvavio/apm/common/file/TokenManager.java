/*
 * Fetches an upload token from the statistics backend and keeps it in memory and in local storage.
 * Callers use getToken. It takes the in-memory token if one is set. Otherwise it reads the JSON
 * copy saved in private preferences, and only then calls requestToken for a synchronous HTTP
 * request. requestToken makes up to three attempts, sleeping between failures. It parses the
 * retransmit strategy of a successful reply into a TokenInfo and saves it through TokenUtils.
 * isAvailable then decides whether a token's strategy allows use.
 */
package cn.norvavio.apm.common.file;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.norvavio.apm.common.data.AskInfo;
import cn.norvavio.apm.common.data.ResponseBean;
import cn.norvavio.apm.common.data.TokenInfo;
import cn.syvofen.support.base.net.KNetUtil;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.response.IHttpResponse;
import cn.syvofen.support.base.utils.KConvert;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.reflect.TypeToken;
import cn.norvavio.ainote.R;
import unnamed.CallDispatcher;
import unnamed.ConfigProvider;
import unnamed.HttpUploader;
import unnamed.Logger3;
import unnamed.StartupLogger;
import unnamed.StringUtils2;
import unnamed.TokenUtils;

/**
 * 统计后端请求指定Token的管理类
 */
public final class TokenManager {

    private static final String TAG = "KApmUpload";

    public final Application application;
    public final String appId;
    public final String clientType;
    public final String appVersion;
    /**
     * Guards tokenInfo inside getToken, so one thread at a time loads or requests a token while
     * the others wait. requestToken takes no lock of its own.
     */
    public final Object lock = new Object();
    /**
     * Starts as an empty TokenInfo. getToken treats a null instance or an empty token as not
     * loaded.
     */
    public TokenInfo tokenInfo = new TokenInfo();

    /**
     * When CallDispatcher.instance is null, appId, clientType and appVersion fall back to "" and
     * application stays null.
     */
    public TokenManager() {
        CallDispatcher context = CallDispatcher.instance;
        ConfigProvider config;
        if (context == null) {
            config = null;
        } else {
            config = (ConfigProvider) CallDispatcher.instance.config;
        }
        // Config values are read through a cast to StartupLogger, so
        // CallDispatcher.instance.config must be such an object whenever it is set.
        this.appId = config == null ? "" : ((StartupLogger) config).getConfigValue("config_app_id");
        this.clientType = config == null ? "" : ((StartupLogger) config).getConfigValue("config_client_type");
        this.appVersion = config != null ? ((StartupLogger) config).getConfigValue("config_app_version") : "";
        // getToken and requestToken call into application directly, so they need
        // CallDispatcher.instance to be set before construction.
        this.application = CallDispatcher.instance != null ? (Application) CallDispatcher.instance.context : null;
    }

    /**
     * True only when delayTime is at least 1000, count is positive and disable is false. For
     * example, delayTime 999 or count 0 gives false.
     */
    public static boolean isAvailable(TokenInfo tokenInfo) {
        return tokenInfo.delayTime > 999 && tokenInfo.count > 0 && !tokenInfo.disable;
    }

    /**
     * Returns the cached token, else the stored one, else a freshly requested one; reRequest
     * forces the request. The call can block the calling thread for several sleeps while it holds
     * the lock, and it can return null when every source fails.
     */
    public TokenInfo getToken(boolean reRequest) {
        TokenInfo tokenInfo = this.tokenInfo;
        synchronized (lock) {
            if (reRequest) {
                // A forced refresh never reads the stored copy. The request's result, possibly
                // null, replaces the field.
                TokenUtils.saveTokenInfo(this.application, null);
                this.tokenInfo = this.requestToken(0);
                return this.tokenInfo;
            }
            if (this.tokenInfo == null || TextUtils.isEmpty(this.tokenInfo.token)) {
                // Falls back to the JSON copy kept under "token_info" in the private preferences
                // file "apm_upload". An empty string means nothing is stored.
                final SharedPreferences sp = application
                        .getSharedPreferences("apm_upload", Context.MODE_PRIVATE);
                final String local = sp.getString("token_info", "");
                TokenInfo temp = null;
                if (!TextUtils.isEmpty(local)) {
                    temp = Logger3.json().fromJson(local, TokenInfo.class);
                }
                this.tokenInfo = temp;
                // A missing or tokenless stored copy leads to a server request. A null result
                // leaves the field null, so the next call tries storage and the server again.
                if (this.tokenInfo == null || TextUtils.isEmpty(this.tokenInfo.token)) {
                    this.tokenInfo = requestToken(0);
                }
                tokenInfo = this.tokenInfo;
            }
            return this.tokenInfo;
        }
    }

    /**
     * Makes one HTTP attempt and recurses on failure. Each call passes its own attempt number, so
     * the chain is bounded. It returns a saved TokenInfo on success, or null after a 429, an
     * interrupt or the last failed attempt.
     */
    public TokenInfo requestToken(int requestCount) {
        final int retryCount = requestCount + 1;
        // retryCount is the 1-based attempt number. requestToken(0) makes attempt 1, the recursion
        // reaches attempts 2 and 3, and requestToken(3) returns null without sending anything.
        if (retryCount <= 3) { // 最多请求3次
            String baseUrl = HttpUploader.resolveUrl(this.application.getResources().getString(R.string.url_ask_new));
            final Map<String, String> params = new HashMap<>();
            params.put("appid", this.appId);
            final StringBuilder urlBuilder = new StringBuilder(baseUrl);
            urlBuilder.append("?");
            // appid goes in the query string, while client type and version travel as headers.
            urlBuilder.append(TokenUtils.toQueryString(params));

            final Map<String, String> headerParamMap = new HashMap<>();
            headerParamMap.put("Content-Type", "application/json");
            headerParamMap.put("Client-Type", this.clientType);
            headerParamMap.put("Client-Ver", this.appVersion);

            HttpRequest.Builder builder =
                    new HttpRequest.Builder().setUrl(urlBuilder.toString())
                            .setRequestMethod(0)
                            .addHeaders(headerParamMap);

            StringUtils2.info(TAG, "apmAsk params: " + params);
            // Blocks until a response or failure arrives. A null response counts as a failed
            // attempt.
            final IHttpResponse response = KNetUtil.requestSync(builder.build());
            TokenInfo result = null;
            // Only status 200 is parsed. The body is read as a ResponseBean wrapping AskInfo, and
            // a reply with no data yields no token.
            if (response != null && response.getNetCode() == 200) {
                final String responseData = response.stringSafe();
                final Type type =
                        new TypeToken<ResponseBean<AskInfo>>() {}.getType();
                final ResponseBean<AskInfo> responseBean =
                        (ResponseBean<AskInfo>) Logger3.json().fromJson(responseData, type);
                StringUtils2.info(TAG, "dealAsk responseBean: " + responseBean);
                if (responseBean != null && responseBean.data != null) {
                    result = new TokenInfo();
                    AskInfo data = responseBean.data;
                    result.token = data.token;
                    final int defaultNum = 3;
                    final HashMap<String, HashMap<String, String>> map = data.strategy;
                    // Without a strategy, delayTime is 0, so isAvailable is false for this
                    // token.
                    if (map == null) {
                        result.delayTime = 0;
                        result.disable = false;
                    } else {
                        final HashMap<String, String> retransmitHashMap = map
                                .get("retransmit");
                        if (retransmitHashMap == null) {
                            result.delayTime = 0;
                            result.disable = false;
                        } else {
                            // KConvert is given the fallbacks 0 for sendGap and 3 for totalSize. A
                            // zero gap leaves isAvailable false for the token.
                            final long delayTimeTemp = KConvert
                                    .string2Long(retransmitHashMap.get("sendGap"), 0L);
                            int count = KConvert
                                    .string2Int(retransmitHashMap.get("totalSize"),
                                            defaultNum);
                            String disableStr = retransmitHashMap.get("disable");
                            boolean disable = false;
                            // Boolean.parseBoolean gives true only for "true" in any letter case.
                            // Any other text, such as "yes" or "1", leaves disable false.
                            if (!TextUtils.isEmpty(disableStr)) {
                                try {
                                    disable = Boolean.parseBoolean(disableStr);
                                } catch (Exception e) {
                                    StringUtils2.info(TAG, "convertToBooleanSafe : " + e);
                                    disable = false;
                                }
                            }
                            result.delayTime = delayTimeTemp;
                            result.count = count;
                            result.disable = disable;
                        }
                    }
                }
            } else {
                // On a non-200 answer the status, every header and the body are logged before the
                // retry decision.
                if (response != null) {
                    StringUtils2.warn(TAG, "dealAsk failed, netCode: " + response.getNetCode());
                    final Map<String, String> headers = response.getHeaders();
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            StringUtils2.warn(TAG, "dealAsk header: " + entry.getKey() + " = "
                                    + entry.getValue());
                        }
                    }
                    StringUtils2
                            .warn(TAG, "dealAsk body: " + response.stringSafe());
                }
            }

            StringUtils2.info(TAG, "dealAsk tokenInfo: " + result);
            // Success needs a non-empty token. Only then is the result saved through TokenUtils
            // and returned.
            if (result != null && !TextUtils.isEmpty(result.token)) { // 认为成功
                TokenUtils.saveTokenInfo(this.application, result);
                return result;
            } else { // 认为失败
                // A 429 answer ends the attempts at once with null. Every other failure waits and
                // tries again, including a null response or a 200 reply without data.
                if (response != null && response.getNetCode() == 429) {
                    return null;
                } else {
                    // The wait grows with the attempt number through backoffMultiplier and is
                    // scaled by 10000. Thread.sleep reads it as milliseconds.
                    final long delayTime = HttpUploader.backoffMultiplier(retryCount) * 10000;
                    try {
                        Thread.sleep(delayTime);
                    } catch (InterruptedException e) {
                        StringUtils2.info(TAG, "dealAsk fail when wait delay time: " + e);
                        // Restores the interrupt flag so callers can still see it, then gives up
                        // with null.
                        Thread.currentThread().interrupt();
                        return null;
                    }
                    return requestToken(retryCount);
                }
            }
        }
        // Reached when requestToken is called with an attempt count of three or more, which ends
        // the retry chain.
        return null;
    }

}
