/*
 * Adds further JavaScript-callable methods to the login bridge, each passing its string unchanged
 * to the inherited callback field without logging or a null check. A page reaches these only when
 * this subclass, not the base class, is attached to the WebView.
 */
package cn.norvavio.moffice.main.web;

import android.webkit.JavascriptInterface;

public class QingLoginNativeJSInterface extends QingLoginJSInterface {

    /**
     * Leaves the callback null, so every method declared here needs the one-argument constructor.
     */
    public QingLoginNativeJSInterface() {
    }

    public QingLoginNativeJSInterface(QingLoginJSCallback callback) {
        super(callback);
    }

    @JavascriptInterface
    public void setLoginParams(String params) {
        mQingLoginCallback.setLoginParams(params);
    }

    @JavascriptInterface
    public void doubleCheckCallback(String jsonData) {
        mQingLoginCallback.doubleCheckCallback(jsonData);
    }

    @JavascriptInterface
    public void oauthDoubleCheck(String jsonData) {
        mQingLoginCallback.oauthDoubleCheck(jsonData);
    }

    @JavascriptInterface
    public void backToNativeLogin(String jsonData) {
        mQingLoginCallback.backToNativeLogin(jsonData);
    }

    /**
     * The page must call signupbindSuccessCallback, and the call reaches the callback's
     * signUpBindSuccess.
     */
    @JavascriptInterface
    public void signupbindSuccessCallback(String jsonData) {
        mQingLoginCallback.signUpBindSuccess(jsonData);
    }

    @JavascriptInterface
    public void signupbindOauthCheck(String jsonData) {
        mQingLoginCallback.signupBindOauthCheck(jsonData);
    }

    @JavascriptInterface
    public void openBridgeUrl(String url) {
        mQingLoginCallback.openBridgeUrl(url);
    }
}
