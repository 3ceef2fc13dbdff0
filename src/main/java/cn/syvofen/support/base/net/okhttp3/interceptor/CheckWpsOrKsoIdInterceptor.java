/*
 * Inspects the Cookie and x-pop-token headers of outgoing requests and records which session
 * values are present through the dev-mode processor; the request itself is passed on unchanged.
 * The cookie header is parsed into a name-to-value map, and three combinations are logged under
 * different tags. A failure other than IOException is recorded as an error flag, and the request
 * still proceeds.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import android.text.TextUtils;

import cn.syvofen.support.base.net.func.IDevModeProcessor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor.Chain;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import unnamed.Logger3;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>
 * 它用于在网络请求中检查和记录Cookie和x-pop-token头部信息。
 * 用于检测一些特定的情况
 * </p>
 */

public class CheckWpsOrKsoIdInterceptor implements Interceptor {

    private static final String TAG = "CheckIntor.adKsoid";
    private static final String TAG2 = "CheckIntor.notAdKsosid";
    private static final String TAG3 = "CheckIntor.common";
    private static final String TAG4 = "CheckIntor.noNeedAdKsosid";

    private static final String TAG_CHECK_KSOSID = "check_ksosid";
    private static final String TAG_CHECK_KSOSID_Err = "check_ksosid_err";

    /**
     * This must be non-null, because every event-writing branch and the error handler call it.
     */
    private final IDevModeProcessor mDevModeProcessor;

    public CheckWpsOrKsoIdInterceptor(IDevModeProcessor devModeProcessor) {
        this.mDevModeProcessor = devModeProcessor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            final HttpUrl url = request.url();
            final Headers headers = request.headers();
            // OkHttp header lookup ignores case, so a "Cookie" header matches too.
            String cookieHeader = headers.get("cookie");
            if (!TextUtils.isEmpty(cookieHeader)) {
                // 检测 Cookie 是否包含wps_sid没有同时包含kso_sid
                Logger3.info(TAG3, "request url: " + url);
                Logger3.info(TAG3, "request cookie length: " + cookieHeader.length());

                Map<String, String> cookieMap = parseCookieString(headers.get("cookie"));
                String wpsSid = cookieMap.get("wps_sid");
                String ksoSid = cookieMap.get("kso_sid");

                String popTokenHeader = headers.get("x-pop-token");

                // First branch: kso_sid and the token are both present. Empty values count as
                // missing, because TextUtils.isEmpty treats "" like null.
                if (!TextUtils.isEmpty(ksoSid) && !TextUtils.isEmpty(popTokenHeader)) {
                    Logger3.debug(TAG, "request cookie: kso_sid = " + ksoSid + "\n popTokenHeader= " + popTokenHeader);
                    Logger3.debug(TAG, "request url: " + url);
                    mDevModeProcessor.writeEventToSp(TAG + ":" + url, headers.get("cookie"));
                    return chain.proceed(request);
                } else if(!TextUtils.isEmpty(wpsSid) && (TextUtils.isEmpty(ksoSid) || TextUtils.isEmpty(popTokenHeader))) {
                    // 包含wps_sid，但缺少kso_sid或x-pop-token.
                    Logger3.debug(TAG2, "request cookie: " + headers.get("cookie") + "\n popTokenHeader: " + popTokenHeader);
                    Logger3.debug(TAG2, "request url: " + url);
                    mDevModeProcessor.writeEventToSp(TAG2 + ":" + url, headers.get("cookie"));
                    // Sets a flag under check_ksosid whenever wps_sid is present without both
                    // kso_sid and the token. For example, the cookie "wps_sid=a; kso_sid=" gives
                    // an empty kso_sid and lands here.
                    mDevModeProcessor.writeEventToSp(TAG_CHECK_KSOSID, "1");
                    return chain.proceed(request);
                } else if(TextUtils.isEmpty(wpsSid) && TextUtils.isEmpty(ksoSid) && TextUtils.isEmpty(popTokenHeader) ){
                    // wps_sid、kso_sid和x-pop-token都不包含.
                    Logger3.debug(TAG4, "request cookie: " + headers.get("cookie"));
                    // This case is only logged, with no event written. Other combinations, such as
                    // kso_sid without wps_sid or the token, match no branch and fall through
                    // silently.
                    Logger3.debug(TAG4, "request url: " + url);
                }
            }
        } catch (IOException e) {
            // I/O errors from proceed are rethrown so the final line does not send the request a
            // second time.
            throw e;
        } catch (Exception e) {
            mDevModeProcessor.writeEventToSp(TAG_CHECK_KSOSID_Err, "1");
            Logger3.error(TAG3, "request cookie eeeeeeee: " , e);
            e.printStackTrace();
        }

        // Reached when there is no cookie header, when no branch returned, or after a swallowed
        // error.
        return chain.proceed(request);
    }

    public Map<String, String> parseCookieString(String cookie) {
        Map<String, String> cookieMap = new HashMap<>();
        String[] cookiePairs = cookie.split(";");
        for (String pair : cookiePairs) {
            // 只按第一个等号拆分，值里可以带等号，也可以为空
            String[] keyValue = pair.split("=", 2);
            String key = keyValue[0];
            String value = keyValue.length > 1 ? keyValue[1] : "";
            cookieMap.put(key.trim(), value);
        }
        return cookieMap;
    }

}
