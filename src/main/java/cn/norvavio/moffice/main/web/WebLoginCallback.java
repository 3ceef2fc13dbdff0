/*
 * Events that a login web dialog reports to its owner. WebLoginHelper passes an implementation to
 * LoginWebViewDialog and forwards some of these events to ILoginCore while leaving the rest empty.
 */
package cn.norvavio.moffice.main.web;

import android.webkit.WebView;

public interface WebLoginCallback {

    void openUrl(String url, boolean isTwiceVerify);

    void onTwiceVerifySuccess(String jsonStr);

    void onWebResetPswSuccess(String jsonStr);

    void onCancel();

    void onErr(String err);

    void onTwiceVerifyFromWebPage(String phoneNumber, String code, String uInfo);

    void setLoginParams(String result);

    void onWebLoginNeedVerifyBack(boolean isNative, String data);

    void onWebLoginVerifyJsonCallback(boolean success, String data);

    void onWebLoginBack(String data);

    void selectAccountResultCallback(String json);

    void onSignUpBindSuccess(String result);

    void setAllProgressBarShow(boolean isAll);

    void oauthVerify(String uiId);

    /**
     * An overload of oauthVerify. The helper's implementation names the parameters jsonStr and url
     * and forwards both.
     */
    void oauthVerify(String msg, String jsonStr);

    /**
     * WebLoginHelper returns ILoginCore's result unchanged.
     */
    boolean onLoadPageFinished(WebView webView, String url);

    void loginByThirdParty(String type, boolean disableOpenAPP);
}
