/*
 * Declares what a web login helper provides: building a third-party login URL, opening login,
 * bridge or plain URLs with optional headers, getting and closing a LoginWebViewDialog, and
 * receiving OAuth verification callbacks.
 */
package cn.norvavio.moffice.main.web;

import android.content.Context;

import java.util.Map;

public interface IWebLoginHelper {
    String get3rdLoginUrl(String url);
    void openLoginUrl(Context ctx, String title, Map<String, String> header, boolean add);
    void doWebOpenUrlWhitParameter(Context ctx, String title, Map<String, String> header, boolean add);

    void goWebOpenUrl(String url, boolean add);
    void openBridgeUrl(String url, boolean add);

    void closeWebLoginDialog();

    LoginWebViewDialog getWebLoginDialog();

    void oauthVerifyCallback(String verifyMethod, String url);
}
