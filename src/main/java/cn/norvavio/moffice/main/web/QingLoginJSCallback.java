/*
 * No-op hooks for events from the web login page, so subclasses override only the events they
 * handle.
 */
package cn.norvavio.moffice.main.web;

import android.content.Context;

public abstract class QingLoginJSCallback {

    public void callback(String ssid) {
    }

    public void closeWebView() {
    }

    public void backToNativeLogin(String data) {
    }

    public void checkAppSupport() {
    }

    public void checkAppInstall() {
    }

    public void verifyCallback(String ssid) {
    }

    public void verifyJsonCallback(String verifyMsg) {
    }

    public void registSuccess() {
    }

    public void doubleCheckCallback(String ssid) {
    }

    public void signupBindOauthCheck(String verifyMsg) {
    }

    public void selectAccountResultCallback(String jsonStr) {
    }

    public void oauthDoubleCheck(String msg) {
    }

    public void oauthLogin(String msg) {
    }

    public void oauthVerify(String msg) {
    }

    public void notifyInfoCallback(String callback) {
    }

    public void onWebResetPswSuccess(String callback) {
    }

    public void setLoginParams(String callback) {
    }

    public void openBridgeUrl(String url) {
    }

    /**
     * Returns null unless a subclass overrides it; the dialog's implementation returns its host
     * activity.
     */
    public Context getContext() {
        return null;
    }

    public void signUpBindSuccess(String callback) {
    }

    public void scanQRCode() {
    }
}
