/*
 * Uploads one APM log file to the URL in the apm_upload_single_url string resource and retries by
 * recursion until it succeeds or the attempt limit is reached. The constructor reads the client
 * type, app version, AES key and IV from the shared CallDispatcher config, and the user id and
 * device info from its state. uploadWithRetry keeps retryCount, tokenRefreshed and refreshed
 * across its recursive calls, and nothing in this class resets them, so one instance tracks one
 * upload sequence. A token failure fetches a token with getToken(true) and retries at once; other
 * failures sleep before the next try.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.norvavio.ainote.R;
import cn.norvavio.apm.common.data.TokenInfo;
import cn.norvavio.apm.common.file.TokenManager;
import cn.syvofen.support.base.net.response.IHttpResponse;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public final class ApmUploader {
    public final Context context;
    public final String appVersion;
    public final String clientType;
    public final String deviceInfo;
    public final String userId;
    public final String aesKey;
    public final String aesIv;
    /**
     * Counts attempts in the current sequence. Every uploadWithRetry entry increments it, and it
     * is checked against the per-token limit.
     */
    public int retryCount = 0;
    /**
     * Set after the first token refresh that follows a token failure, so only that first refresh
     * gives back the attempt it used.
     */
    public boolean tokenRefreshed = false;
    /**
     * Set on the first HTTP 429, so the counter reset and token refetch for 429 happen once per
     * instance.
     */
    public boolean refreshed = false;

    /**
     * Each field falls back to "" when the APM instance (CallDispatcher.instance), its config, or its state is missing.
     */
    public ApmUploader(Context context) {

        String str = "";
        this.context = context;
        ConfigProvider statifCommonInfoConfigSource;
        if (CallDispatcher.instance == null) {
            statifCommonInfoConfigSource = null;
        } else {
            statifCommonInfoConfigSource = (ConfigProvider) CallDispatcher.instance.config;
        }

        if (statifCommonInfoConfigSource == null) {
            this.clientType = str;
        } else {
            this.clientType = ((StartupLogger) statifCommonInfoConfigSource).getConfigValue("config_client_type");
        }

        if (statifCommonInfoConfigSource == null) {
            this.appVersion = str;
        } else {
            this.appVersion = ((StartupLogger) statifCommonInfoConfigSource).getConfigValue("config_app_version");
        }

        // Reports are AES-encrypted with the key and IV from the common config.
        this.aesKey = statifCommonInfoConfigSource == null ? str : ((StartupLogger) statifCommonInfoConfigSource).getConfigValue("config_aes_key");
        this.aesIv = statifCommonInfoConfigSource == null ? str : ((StartupLogger) statifCommonInfoConfigSource).getConfigValue("config_aes_iv");

        ApmUserState sessionInfo = null;
        if (CallDispatcher.instance != null) {
            sessionInfo = (ApmUserState) CallDispatcher.instance.state;
        }

        String str2 = str;
        if (sessionInfo != null) {
            str2 = sessionInfo.getUserId();
        }
        this.userId = str2;

        String str3 = str;
        if (sessionInfo != null) {
            str3 = sessionInfo.getDeviceInfo();
        }
        this.deviceInfo = str3;
    }

    public final boolean uploadWithRetry(File logFile, TokenInfo tokenInfo) {
        int maxTries;
        IHttpResponse response = null;
        // 记录重试次数
        retryCount++;

        // An empty token ends the sequence with false before any request is sent.
        if (!TextUtils.isEmpty(tokenInfo.token)) {
            if (TokenManager.isAvailable(tokenInfo)) {
                // When TokenManager accepts the token, the limit is its count plus one. For
                // example, count 2 allows retryCount up to 3, and the fourth entry returns false.
                // Otherwise the limit is 4.
                maxTries = tokenInfo.count + 1;
            } else {
                maxTries = 4;
            }
            StringUtils2.logInfo("KApmUpload", LogHelper.withInt(maxTries, "retryCount = "));
            if (retryCount > maxTries) return false;

            String uploadUrl = context.getResources().getString(R.string.apm_upload_single_url);
            String token = tokenInfo.token;

            // 执行上传
            response = HttpUploader.postSingleFile(uploadUrl, logFile, clientType, appVersion, token, -1, null);
            int netCode = response.getNetCode();
            String stringSafe = response.stringSafe();

            //token失效的几种情况：
            boolean failedThroughproxy
                    = (netCode == 401 || netCode == 403);

            // The body is checked only when the status alone did not show a token failure. A JSON
            // code of 10140 also counts as one, and a body that is not a JSON object leaves the
            // flag false.
            if (!failedThroughproxy && !TextUtils.isEmpty(stringSafe)) {
                try {
                    JSONObject jsonObject = new JSONObject(stringSafe);
                    failedThroughproxy = jsonObject.optInt("code", 0) == 10140;
                } catch (Exception unused2) {
                }
            }

            boolean success;
            // Success needs both HTTP 200 and no token failure, so a 200 whose body carries code
            // 10140 still fails.
            if (netCode == 200 && !failedThroughproxy) {
                success = true;
            } else {
                success = false;
            }

            if (success) {
                StringUtils2.logError("KApmUpload", StringBuilderHelper.concat("postSingleFile success: ", stringSafe));
                return true;
            }

            StringUtils2.logError("KApmUpload", LogHelper.withInt(netCode, "postSingleFile failed: "));
            Map<String, String> headers = response.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    StringUtils2.logInfo("KApmUpload", "postSingleFile header: " + entry.getKey() + " = " + entry.getValue());
                }
            }
            StringUtils2.logInfo("KApmUpload", StringBuilderHelper.concat("postSingleFile body: ", stringSafe));

            long delayTime;
            if (failedThroughproxy) {
                TokenInfo refreshedTokenInfo = TokenHolder.manager.getToken(true);
                if (refreshedTokenInfo != null && !TextUtils.isEmpty(refreshedTokenInfo.token)) {
                    // Only the first refresh undoes this call's increment, so that retry costs no
                    // attempt; later token failures still use up the limit. The retry runs with no
                    // delay.
                    if (!this.tokenRefreshed) {
                        retryCount--;
                    }
                    this.tokenRefreshed = true;
                    return uploadWithRetry(logFile, refreshedTokenInfo);
                }
                // 处理Token刷新失败的情况
                return false;
            } else {
                // On the first 429, retryCount resets to 0 and the upload switches to a newly
                // fetched token, returning false if none comes back. Later 429s keep the current
                // token and counter.
                boolean tooManyRequests = netCode == 429;
                if (tooManyRequests && !this.refreshed) {
                    this.refreshed = true;
                    // 重置重试次数
                    this.retryCount = 0;
                    TokenInfo refreshedTokenInfo = TokenHolder.manager.getToken(true);
                    if (refreshedTokenInfo == null || TextUtils.isEmpty(refreshedTokenInfo.token)) {
                        return false;
                    }
                    tokenInfo = refreshedTokenInfo;
                }
                TokenHolder.manager.getClass();
                // A token that TokenManager accepts supplies its own delayTime. Otherwise the
                // delay is backoffMultiplier(retryCount) times 20000 ms for 429 or 10000 ms for
                // other failures; for example, a multiplier of 3 on a 500 gives 30000 ms.
                if (TokenManager.isAvailable(tokenInfo)) {
                    delayTime = tokenInfo.delayTime;
                } else {
                    delayTime = HttpUploader.backoffMultiplier(this.retryCount) * (tooManyRequests ? 20000 : 10000);
                }
            }


            StringUtils2.logInfo("KApmUpload", LogHelper.withLong("retry wait delay time: ", delayTime));
            // An interrupted sleep is only logged and the retry still runs. The exception leaves
            // the thread's interrupt status cleared.
            try {
                Thread.sleep(delayTime);
            } catch (InterruptedException e) {
                StringUtils2.logInfo("KApmUpload", "postSingleFile fail when wait delay time: " + e);
            }
            // 递归重试
            return uploadWithRetry(logFile, tokenInfo);
        }
        return false;
    }
}
