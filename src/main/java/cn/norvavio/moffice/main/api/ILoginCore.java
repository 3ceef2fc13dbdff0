/*
 * Login actions a login screen drives: email and password, third-party and OAuth login, and
 * callbacks from the web login page for page loads, user selection and second verification.
 */
package cn.norvavio.moffice.main.api;

import android.webkit.WebView;

public interface ILoginCore {

    public void loginByThirdParty(String receiveCode, boolean isSocialLogin);

    public boolean onLoadPageFinished(WebView view, String url);

    public void onSelectUser(String jsonUsers);

    public void onTwiceVerifySuccess(String jsonSession);

    public void onWebLoginBack(String jsonUsers);

    public void onWebLoginVerifyJsonCallback(boolean successParam, String msg);

    public void onWebLoginNeedVerifyBack(boolean needValid, String url);

    public void login(String email, String password);

    void openUrl(String url, boolean isLoginUrl);

    void oauthVerify(String platform);

    void oauthVerify(String platform, String msgStr);
}
