/*
 * A bridge of JavaScript-callable methods for a login page, each logging the call and passing its
 * argument to the QingLoginJSCallback given at construction. Most methods forward their string
 * unchanged, and showToast and openBrowser use the callback's context. Only checkAppInstall and
 * checkAppSupport test for a null callback, so the other methods need the one-argument
 * constructor. Android runs methods annotated with @JavascriptInterface on a thread owned by the
 * WebView, not the UI thread.
 */
package cn.norvavio.moffice.main.web;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.utils.KToast;

import unnamed.LogHelper;

public class QingLoginJSInterface {
    private final static String TAG = "QingLoginJSInterface";

    /**
     * Package-private so the subclass QingLoginNativeJSInterface can forward through it directly.
     */
    QingLoginJSCallback mQingLoginCallback;

    public QingLoginJSInterface(QingLoginJSCallback callback) {
        this.mQingLoginCallback = callback;
    }

    /**
     * Leaves mQingLoginCallback null, so only the null-checked methods and openBrowser's try block
     * tolerate instances built this way.
     */
    public QingLoginJSInterface() {
    }

    @JavascriptInterface
    public void showToast(String toast) {
        LogHelper.log("showToast:", toast, LogCore.Companion, TAG);
        // The toast uses the callback's context, so getContext must return a usable context when
        // the page calls this.
        KToast.showShort(mQingLoginCallback.getContext(), toast);
    }


    @JavascriptInterface
    public void verifyCallback(String ssid) {
        LogHelper.log("verifyCallback : ssid:", ssid, LogCore.Companion, TAG);
        mQingLoginCallback.verifyCallback(ssid);
    }

    @JavascriptInterface
    public void verifyJsonCallback(String json) {
        LogHelper.log("verifyJsonCallback : jsonStr:", json, LogCore.Companion, TAG);
        mQingLoginCallback.verifyJsonCallback(json);
    }


    @JavascriptInterface
    public void resetSuccess() {
        LogCore.Companion.i(TAG, "resetSuccess");
        // The page gives no payload here, so an empty string is passed to onWebResetPswSuccess.
        mQingLoginCallback.onWebResetPswSuccess("");
    }

    @JavascriptInterface
    public void loginCallback(String jsonStr) {
        // The calling thread's id is logged because bridge calls arrive on a WebView thread, not
        // the main thread.
        LogCore.Companion.i(TAG, "loginCallback :" + Thread.currentThread().getId() + ":" + jsonStr);
        mQingLoginCallback.callback(jsonStr);
    }

    @JavascriptInterface
    public void loginAnalytics(String jsonStr) {
        LogCore.Companion.i(TAG, "loginAnalytics()");
    }

    @JavascriptInterface
    public void oauthVerify(String uiId) {
        LogHelper.log("oauthVerify : jsonStr:", uiId, LogCore.Companion, TAG);
        mQingLoginCallback.oauthVerify(uiId);
    }

    @JavascriptInterface
    public void oauthLogin(String jsonStr) {
        LogHelper.log("oauthLogin : jsonStr:", jsonStr, LogCore.Companion, TAG);
        mQingLoginCallback.oauthLogin(jsonStr);
    }

    @JavascriptInterface
    public void notifyInfoCallback(String jsonStr) {
        LogHelper.log("notifyInfoCallback : jsonStr:", jsonStr, LogCore.Companion, TAG);
        mQingLoginCallback.notifyInfoCallback(jsonStr);
    }

    @JavascriptInterface
    public void registSuccess() {
        LogCore.Companion.i(TAG, "registSuccess()");
        mQingLoginCallback.registSuccess();
    }

    @JavascriptInterface
    public void selectAccountResultCallback(String uiId) {
        LogHelper.log("selectAccountResultCallback : jsonStr:", uiId, LogCore.Companion, TAG);
        mQingLoginCallback.selectAccountResultCallback(uiId);
    }

    @JavascriptInterface
    public void scanQRCode() {
        LogCore.Companion.i(TAG, "scanQRCode()");
        mQingLoginCallback.scanQRCode();
    }

    @JavascriptInterface
    public void checkAppInstall() {
        LogCore.Companion.i(TAG, "checkAppInstall()");
        if (null != mQingLoginCallback) {
            mQingLoginCallback.checkAppInstall();
        }
    }

    @JavascriptInterface
    public void checkAppSupport() {
        LogCore.Companion.i(TAG, "checkAppSupport()");
        if (null != mQingLoginCallback) {
            mQingLoginCallback.checkAppSupport();
        }
    }

    @JavascriptInterface
    public void closeWebView() {
        LogCore.Companion.i(TAG, "closeWebView()");
        mQingLoginCallback.closeWebView();
    }

    /**
     * Opens path in an external viewer through an ACTION_VIEW intent. It returns without action
     * when the callback has no context.
     */
    @JavascriptInterface
    public void openBrowser(String path) {
        LogHelper.log("openBrowser() ", path, LogCore.Companion, TAG);
        // Every exception in the block is logged and swallowed, including a NullPointerException
        // from a null callback and a failure to find an activity for the URI.
        try {
            if (mQingLoginCallback.getContext() == null)
                return;
            LogCore.Companion.i(TAG, "QingLogin open url:" + path);
            Uri uri = Uri.parse(path);
            Intent in = new Intent(Intent.ACTION_VIEW, uri);
            mQingLoginCallback.getContext().startActivity(in);

            return;
        } catch (Exception e) {
            Log.e(TAG, "openBrowser:", e);
        }
    }
}
