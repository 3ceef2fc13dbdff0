/*
 * Sends the result of a bridged native method back to a page in a WebView. call turns the result
 * into a string, using an error JSON for exceptions or null. It escapes that string and the
 * callback name, then runs the account event handler's callback in the top document and in each
 * iframe, and logs the delivery. error logs the failure first and then builds that error JSON.
 */
package cn.norvavio.moffice.main.bridge.bridgecore;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import cn.norvavio.moffice.main.log.LogCore;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

import com.google.gson.Gson;
import unnamed.LogHelper;

public final class AccountJSCallbackImpl implements AccountJsCallback<Object, String> {
    /**
     * Log tag for every log line this class writes except the JSON error dump in error.
     */
    private final String WPS_ANDROID_BRIDGE;

    private WebView mTargetWebView;

    private String mMethodName;

    private String callbackName;

    public AccountJSCallbackImpl(WebView webView, JSONObject params, String methodName, String callbackName) {
        this.WPS_ANDROID_BRIDGE = "accountAndroidBridge";
        this.mTargetWebView = webView;
        this.mMethodName = methodName;
        this.callbackName = callbackName;
    }

    public final WebView getMTargetWebView() {
        return mTargetWebView;
    }

    public final String getMMethodName() {
        return mMethodName;
    }

    public final String getCallbackName() {
        return callbackName;
    }

    public final String getWPS_ANDROID_BRIDGE() {
        return WPS_ANDROID_BRIDGE;
    }

    public final void setMTargetWebView(WebView webView) {
        this.mTargetWebView = webView;
    }

    public final void setMMethodName(String str) {
        this.mMethodName = str;
    }

    public final void setCallbackName(String str) {
        this.callbackName = str;
    }

    @Override
    public String call(Object message) {
        String data = null;
        if (message instanceof Exception) {
            data = error((Exception) message);
        } else if (message instanceof String || message instanceof JSONObject || message instanceof Boolean || message instanceof Integer || message instanceof Double || message instanceof Float || message instanceof Character || message instanceof Byte || message instanceof Short) {
            data = String.valueOf(message);
        } else if (message instanceof Map) {
            data = new Gson().toJson(message);
        } else if (message == java.lang.Void.TYPE) {
            data = "";
        }
        // Checked after the chain because null matches none of its branches; the page is told of a
        // native-code error instead.
        if (message == null) {
            data = error(new NativeCodeExceptionAccount());
        }
        // Delivery needs both a callback name and non-empty data; a null from a failed error()
        // call also stops here.
        if (!TextUtils.isEmpty(callbackName) && !TextUtils.isEmpty(data)) {
            String jsCallbackName = escapeJsString(callbackName);
            String jsData = escapeJsString(data);
            if (mTargetWebView != null) {
                WebView webView = mTargetWebView;
                webView.loadUrl(LogHelper.concat("javascript:wpsEventHandlerForAccount.callback('", jsCallbackName, "', '", jsData, "')"));
            }
            // Also deliver the callback to handlers inside iframes
            if (mTargetWebView != null) {
                WebView webView2 = mTargetWebView;
                // Each frame's call sits in its own try/catch, so a frame without the handler, or
                // one whose window cannot be reached, does not stop the remaining frames.
                webView2.loadUrl(String.format("javascript:Array.from(document.getElementsByTagName('iframe')).forEach(dom => { try { dom.contentWindow.wpsEventHandlerForAccount.callback('%s', '%s'); } catch (e) {} })", Arrays.copyOf(new Object[]{jsCallbackName, jsData}, 2)));
            }
            LogCore.Companion companion = LogCore.Companion;
            String str = WPS_ANDROID_BRIDGE;
            companion.i(str, LogHelper.builder("mMethodName = ", mMethodName, " callbackName = ", callbackName, "   result = ").append(data).toString());
        }
        return data;
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ' || c == '_' || c == '.' || c == ',' || c == ':' || c == '-') {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // Pads the hex to four digits; a char is at most 0xFFFF, so it never needs more.
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    public final String error(Exception exc) {
        if (exc != null) {
            LogCore.Companion companion = LogCore.Companion;
            companion.i(WPS_ANDROID_BRIDGE, exc.toString());
            if (exc instanceof InvocationTargetException) {
                companion.e(WPS_ANDROID_BRIDGE, ((InvocationTargetException) exc).getTargetException().toString());
            }
        }
        LogCore.Companion companion2 = LogCore.Companion;
        String str = WPS_ANDROID_BRIDGE;
        // Logs the stack of this call site, not of exc, to show which path reported the error.
        String stackTraceString = Log.getStackTraceString(new Exception());
        companion2.w(str, stackTraceString);
        try {
            // Only an AccountBridgeException keeps its own error result and message; any other
            // exception, or null, is reported with NativeCodeExceptionAccount's.
            AccountBridgeException accountException = exc instanceof AccountBridgeException ? (AccountBridgeException) exc : new NativeCodeExceptionAccount();
            // With method save and exception message X, the text is "call save error:X".
            String concat = TextUtils.isEmpty(mMethodName) ? "method can't be null" : "call " + mMethodName + " error:" + accountException.getMessage();
            CallbackWebData callBackError = new CallbackWebData();
            callBackError.putError(accountException.getErrorResult(), concat);
            LogCore.Companion companion3 = LogCore.Companion;
            String jsonData = callBackError.toJsonString();
            companion3.e("KMOWebView", jsonData);
            return callBackError.toJsonString();
        } catch (Exception e) {
            return null;
        }
    }
}
