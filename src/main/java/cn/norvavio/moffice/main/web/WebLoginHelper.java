/*
 * Opens account web pages inside one reusable LoginWebViewDialog. Each URL is the dynamic
 * "account" server entry plus an action path, with appid, device and isandroidapp query parameters
 * and then any caller parameters. The dialog is created on first use and the field is cleared when
 * that dialog is dismissed, so a later call builds a fresh one. Events from the dialog come back
 * through mWebLoginCallback, which forwards some of them to ILoginCore. The class also keeps a map
 * from key to third-party login URL.
 */
package cn.norvavio.moffice.main.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebView;

import cn.norvavio.moffice.main.api.ILoginCore;
import cn.norvavio.moffice.main.constant.WPSQingLoginConstant;
import cn.norvavio.moffice.main.debug.LoginCoreConfig;

import java.util.HashMap;
import java.util.Map;

public class WebLoginHelper implements IWebLoginHelper {

    /**
     * These action paths are appended to the entry URL by getUrlWhitParameter.
     */
    public static final String TO_REGISTER_ACTION = "/signup";
    public static final String TO_PHONE_SMS_LOGIN_ACTION = "/phonelogin";
    public static final String TO_ACCOUNT_LOGIN_ACTION = "/accountlogin";

    //双重验证等 action 的 url
    public static final String TO_TWICE_VERIFY_ACTION = "/v1/saveverify";
    public static final String TO_SELECT_ACCOUNT = "/v1/selectaccount";
    public static final String TO_RECYCLED_PHONE = "/v1/recycledphone";

    /**
     * Null until getWebLoginDialog creates it. It is reset to null on dismiss or by
     * closeWebLoginDialog.
     */
    LoginWebViewDialog mLoginWebViewDialog;

    Activity mActivity;
    ILoginCore mLoginCore;
    private LoginProgressConfig mProgressConfig;
    /**
     * When true, doWebOpenUrl returns without showing anything.
     */
    private boolean destroyed = false;
    /**
     * Filled by setThirdPartyUrl and read by get3rdLoginUrl, which returns null for an unknown
     * key.
     */
    private HashMap<String, String> mThirdPartyUrlMap = new HashMap<String, String>();

    /**
     * Passed to every dialog this helper creates. The forwarding methods need a non-null
     * mLoginCore, and the methods with empty bodies drop their event.
     */
    private WebLoginCallback mWebLoginCallback = new WebLoginCallback() {
        @Override
        public void openUrl(String url, boolean isTwiceVerify) {
            mLoginCore.openUrl(url, isTwiceVerify);
        }

        @Override
        public void onTwiceVerifySuccess(String jsonStr) {
            mLoginCore.onTwiceVerifySuccess(jsonStr);
        }

        @Override
        public void onWebResetPswSuccess(String jsonStr) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onErr(String err) {

        }

        @Override
        public void onTwiceVerifyFromWebPage(String phoneNumber, String code, String uInfo) {

        }

        @Override
        public void setLoginParams(String result) {

        }

        @Override
        public void onWebLoginNeedVerifyBack(boolean isNative, String data) {
            mLoginCore.onWebLoginNeedVerifyBack(isNative, data);
        }

        @Override
        public void onWebLoginVerifyJsonCallback(boolean success, String data) {
            mLoginCore.onWebLoginVerifyJsonCallback(success, data);
        }

        @Override
        public void onWebLoginBack(String data) {
            mLoginCore.onWebLoginBack(data);
        }

        @Override
        public void selectAccountResultCallback(String json) {
            // The select-account result goes to ILoginCore.onSelectUser.
            mLoginCore.onSelectUser(json);
        }

        @Override
        public void onSignUpBindSuccess(String result) {

        }

        @Override
        public void setAllProgressBarShow(boolean isAll) {

        }

        @Override
        public void oauthVerify(String uiId) {
            mLoginCore.oauthVerify(uiId);
        }

        @Override
        public void oauthVerify(String jsonStr, String url) {
            mLoginCore.oauthVerify(jsonStr, url);
        }

        @Override
        public boolean onLoadPageFinished(WebView webView, String url) {
            return mLoginCore.onLoadPageFinished(webView, url);
        }

        @Override
        public void loginByThirdParty(String type, boolean disableOpenAPP) {
            mLoginCore.loginByThirdParty(type, disableOpenAPP);
        }
    };


    public WebLoginHelper(Activity activity, ILoginCore mLoginCore) {
        mActivity = activity;
        this.mLoginCore = mLoginCore;
    }

    public void setProgressConfig(LoginProgressConfig progressConfig) {
        this.mProgressConfig = progressConfig;
    }


    @Override
    public void openLoginUrl(Context context, String action, Map<String, String> params, boolean isChina) {
        // The isChina argument is not used, and false goes on as the twice-verify flag.
        doWebOpenUrlWhitParameter(context, action, params, false);
    }

    /**
     * For example, with action "/signup" and params {a=1}, the page opened is
     * entry+"/signup?appid=…&device=mobile&isandroidapp=true&a=1". When params is null or empty,
     * the base URL is used as is. The isChina flag arrives in doWebOpenUrl as isTwiceVerify.
     */
    @Override
    public void doWebOpenUrlWhitParameter(Context context, String action, Map<String, String> params, boolean isChina) {
        String url = getUrlWhitParameter(action);
        if (params != null && params.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // appendQueryParameter adds a key rather than replacing it, so a key already in
                // the URL appears twice.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        doWebOpenUrl(url, isChina);
    }

    public String getUrlWhitParameter(String action) {
        // Always builds the mobile form, because isTablet is passed as false.
        return appendQingParameter(LoginCoreConfig.Companion.getDymicServerEntryUrl("account") + action, WPSQingLoginConstant.APP_ID,
                false);
    }

    public String appendQingParameter(String url, String appId, boolean isTablet) {
        // buildUpon keeps any query already in url, and the new parameters follow it.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appid", appId);
        if (isTablet) {
            builder.appendQueryParameter("device", "tablet");
        } else {
            builder.appendQueryParameter("device", "mobile");
        }
        builder.appendQueryParameter("isandroidapp", "true");
        return builder.toString();
    }

    private void doWebOpenUrl(String weburl, boolean isTwiceVerify) {
        if (destroyed) {
            return;
        }
        LoginWebViewDialog webLoginDialog = getWebLoginDialog();

        // When the dialog is reused while visible, its progress indicator is dismissed before the
        // new page loads.
        if (webLoginDialog.isShowing()) {
            webLoginDialog.dismissProgress(false);
        }


        webLoginDialog.setTwiceVerify(isTwiceVerify);

        // The dialog is shown before load, so the page begins loading in a dialog that is already
        // visible.
        webLoginDialog.show();
        webLoginDialog.load(weburl);
    }

    @Override
    public LoginWebViewDialog getWebLoginDialog() {
        if (mLoginWebViewDialog == null) {
            mLoginWebViewDialog = new LoginWebViewDialog(mActivity, mWebLoginCallback, mProgressConfig);
        }
        // Runs on every call and replaces the previous listener. The identity check stops the
        // dismissal of an older dialog from clearing a newer one.
        mLoginWebViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mLoginWebViewDialog == dialog) {
                    mLoginWebViewDialog = null;
                }
            }
        });
        return mLoginWebViewDialog;
    }

    @Override
    public void goWebOpenUrl(String weburl, boolean isTwiceVerify) {
        doWebOpenUrl(weburl, isTwiceVerify);
    }


    @Override
    public void closeWebLoginDialog() {
        // A local copy is dismissed, and then the field is cleared. The dismiss listener may clear
        // it too, which does no harm.
        Dialog dialog = mLoginWebViewDialog;
        if (dialog != null) {
            dialog.dismiss();
            mLoginWebViewDialog = null;
        }
    }

    @Override
    public void oauthVerifyCallback(String jsonStr, String uiId) {
        // Does nothing when no dialog is open.
        if (mLoginWebViewDialog != null)
            mLoginWebViewDialog.oauthVerifyCallback(jsonStr, uiId);
    }

    @Override
    public void openBridgeUrl(String url, boolean isChina) {
        // Unlike doWebOpenUrl, this does not check destroyed. Each getWebLoginDialog call returns
        // the same cached dialog unless it is dismissed between calls.
        getWebLoginDialog().setTwiceVerify(isChina);
        getWebLoginDialog().show();
        getWebLoginDialog().loadBridgeUrl(url);
    }

    public void setThirdPartyUrl(String key, String url) {
        // A second URL for the same key replaces the first.
        mThirdPartyUrlMap.put(key, url);
    }

    @Override
    public String get3rdLoginUrl(final String key) {
        return mThirdPartyUrlMap.get(key);
    }
}
