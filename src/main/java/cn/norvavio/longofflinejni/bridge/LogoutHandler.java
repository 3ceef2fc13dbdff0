/*
 * Answers a web-side logout request with an immediate JSON success response while the real
 * teardown is posted to the main looper. performLogout runs in a fixed order: it destroys the
 * global LongOfflineWrapper instance, clears and flushes cookies, deletes all WebStorage data, and
 * then invokes the app's LogoutCallback or logs a warning if none is set. runLogout is a static
 * entry that forwards to performLogout on the singleton. wrapResponse builds the
 * code/message/result envelope that createJsonResponse serves.
 */
package cn.norvavio.longofflinejni.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebStorage;

import cn.norvavio.longofflinejni.LogoutCallback;
import cn.norvavio.longofflinejni.LongOfflineWrapper;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MapUtils;
import kotlin.Pair;
import unnamed.LogoutRunnable;
import unnamed.Logger3;
import kotlin.text.Charsets;

/**
 * 登出请求处理器
 *
 * 处理 Web 端发起的登出请求。执行登出操作并返回成功响应。
 *
 * 登出流程：
 * 1. 在主线程异步执行登出操作，避免阻塞调用方
 * 2. 销毁全局 LongOfflineWrapper 实例
 * 3. 清除所有 Cookies，确保用户身份信息被清除
 * 4. 清除 WebStorage 数据
 * 5. 调用登出回调，通知应用层处理登出逻辑
 *
 * SDK 内部只调用回调，不直接执行 UI 跳转逻辑。
 */
public final class LogoutHandler {
    private static final String TAG = "LogoutHandler";
    public static final LogoutHandler INSTANCE = new LogoutHandler();

    private LogoutHandler() {
    }

    /**
     * 供主线程任务调用的登出入口
     *
     * @param context Android Context 上下文
     */
    public static void runLogout(Context context) {
        // Goes through the static helper, so every entry point runs the same performLogout on
        // INSTANCE.
        handleLogoutRequest$lambda$0(context);
    }

    /**
     * 返回包含 JSON 数据的 WebResourceResponse
     *
     * @param json JSON 字符串
     * @return WebResourceResponse 对象
     */
    private final WebResourceResponse createJsonResponse(final String json) {
        // Content-Type is JSON; no-cache keeps WebView from reusing an earlier logout reply; the
        // wildcard CORS header lets a page from any origin read it.
        final Map responseHeaders = MapUtils.mapOf(
            new Pair("Content-Type", "application/json"),
            new Pair("Cache-Control", "no-cache"),
            new Pair("Access-Control-Allow-Origin", "*")
        );

        // The MIME type and encoding match the header, and the body is the JSON string's UTF-8
        // bytes.
        return new WebResourceResponse("application/json", "utf-8", 200, "OK", responseHeaders, new ByteArrayInputStream(Objects.requireNonNull(json.getBytes(Charsets.UTF_8))));
    }

    /**
     * 执行登出操作
     *
     * @param context Android Context 上下文
     */
    private final void performLogout(final Context context) {
        final LongOfflineWrapper.Companion companion = LongOfflineWrapper.Companion;

        // Runs before cookies and storage are cleared and before the callback, so the app's
        // handler always runs after the global instance is gone.
        companion.destroyGlobalInstance();

        final CookieManager cookieManager = CookieManager.getInstance();
        // Passing null means no completion notice; flush then pushes the cookie store's current
        // state to persistent storage.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();

        WebStorage.getInstance().deleteAllData();


        // The callback is read when the teardown runs, not when the request arrived, so one
        // registered in between is still used.
        final LogoutCallback callback = companion.getLogoutCallback();
        if (callback != null) {
            callback.onLogout(context);
        } else {
            // Without a callback only a warning is logged; cookies and storage are already
            // cleared.
            Logger3.warn(TAG, "Logout callback not set");
        }
    }

    /**
     * 处理登出请求的主入口方法
     *
     * 在主线程异步执行登出操作，避免阻塞调用方
     * 立即返回成功响应
     *
     * @param context Android Context 上下文
     * @return WebResourceResponse 包含 JSON 响应的标准结构
     */
    public final WebResourceResponse handleLogoutRequest(final Context context) throws JSONException {
        // Posting returns right away, so the success response below is sent before, and regardless
        // of, the actual teardown.
        new Handler(Looper.getMainLooper()).post(new LogoutRunnable(context, 2));

        // With success true and no error this yields
        // {"code":0,"message":"success","result":{"success":true}}.
        final JSONObject result = wrapResponse(true, null);
        String s = result.toString();
        return createJsonResponse(s);
    }

    private static void handleLogoutRequest$lambda$0(Context context) {
        INSTANCE.performLogout(context);
    }

    /**
     * 包装响应数据
     *
     * @param success 是否成功
     * @param error 错误信息（可选）
     * @return JSONObject 格式化的响应数据
     */
    private final JSONObject wrapResponse(boolean success, String error) throws JSONException {
        // An "error" key is added only when an error message is given; a failure maps to code -1
        // and the message "error".
        final JSONObject dataObj = new JSONObject();
        dataObj.put("success", success);
        if (error != null) {
            dataObj.put("error", error);
        }

        final JSONObject wrapper = new JSONObject();
        wrapper.put("code", success ? 0 : -1);
        wrapper.put("message", success ? "success" : "error");
        wrapper.put("result", dataObj);
        return wrapper;
    }
}
