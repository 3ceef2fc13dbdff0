/*
 * Runs account login for an Android activity: each login method (password, SMS code, carrier
 * check, third-party SDK or hosted web pages) is passed to a request object that talks to the
 * server, and that object's bridge callbacks steer the next step. Entry methods and callbacks
 * share mutable fields: session id, user ids, login type and the third-party type. A value written
 * early is read later, so the login type set when a flow starts decides which registration path
 * runs. Results from web pages come back through interface methods such as onSelectUser,
 * onTwiceVerifySuccess and onWebLoginNeedVerifyBack, and each of these ends in a server login
 * call. Some web flows first register a status callback with the SDK manager, and that callback
 * unregisters itself once it reports a result while a login callback is set.
 */
package cn.norvavio.moffice.main.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.norvavio.ainote.R;
import cn.norvavio.moffice.extlibs.Login3rdCallback;
import cn.norvavio.moffice.extlibs.Login3rdManager;
import cn.norvavio.moffice.main.LoginSdkManager;
import cn.norvavio.moffice.main.bean.WebSelectInfo;
import cn.norvavio.moffice.main.constant.LoginBusConstant;
import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.moffice.main.core.RegisterJsStatusCallback;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.register.RegisterDialog;
import cn.norvavio.moffice.main.utils.JSONUtil;
import cn.norvavio.moffice.main.utils.KToast;
import cn.norvavio.moffice.main.web.IWebLoginHelper;
import cn.norvavio.moffice.main.web.LoginProgressConfig;
import cn.norvavio.moffice.main.web.LoginWebViewDialog;
import cn.norvavio.moffice.main.web.WebLoginHelper;
import cn.norvavio.yunkit.model.account.SwitchUsers;
import cn.norvavio.yunkit.model.session.Session;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.HostContext;
import unnamed.LogHelper;
import unnamed.StringBuilderHelper;

public class LoginCore implements ILoginCore {
    static final String TAG = "LoginCore";
    protected static final String V1 = "/v1";
    public Activity mActivity;
    protected Handler mHandler;
    /**
     * Session id of the flow in progress. Several paths write it: ssid login, web callbacks and
     * bridge callbacks. onSelectUser reads it later for appLogin.
     */
    protected String mSSID;
    /**
     * Label for the current flow. Entry methods overwrite it, and executeDefaultRegister checks it
     * for "web_phone_sms", "local_phone_sms" or "cmcc_login" to choose the password-dialog
     * registration.
     */
    protected String mLoginType;
    protected String mLoginParams;
    protected LoginProcessApiRequest mApiRequest;
    /**
     * Third-party type last used for login or second verification; showTwiceVerifyErrorMsg reads
     * it to pick the warning text.
     */
    protected String mCurTwiceVerify3rdType;
    public String mUserid;
    /**
     * Comma-joined ids of every selected user; starts empty, and before a login request it falls
     * back to mUserid when still empty.
     */
    public String mUserids = "";
    LoginCallback mLoginCallback;
    //网页登录走的Helper
    public IWebLoginHelper mWebLoginHelper;
    /**
     * Held only while the dialog exists; the dismiss listener sets it back to null.
     */
    RegisterDialog mRegisterDialog;

    public LoginCore(Activity activity, LoginCallback loginCallback) {
        LogCore.Companion.i(TAG, "create LoginCore()");
        // Bound to the main looper, so work posted by openUrl runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mActivity = activity;
        mLoginCallback = loginCallback;
        // The request object is built only for an activity implementing HostContext; every method
        // that calls mApiRequest depends on that.
        if (activity instanceof HostContext) {
            // Runs before the request object exists, so stale local status is reset before any
            // request can start.
            checkLocalEnvironment();
            mApiRequest = new LoginProcessApiRequest((HostContext) activity, loginCallback, mApiBridgeCallBack);
        } else {
            LogCore.Companion.e(TAG, "activity is not AppCompatActivity :" + activity.getClass().getSimpleName());
        }
        // Created in both branches and given this core, so web pages opened through it can call
        // back into the methods below.
        mWebLoginHelper = new WebLoginHelper(mActivity, LoginCore.this);
    }

    /**
     * 检测是否有登陆足够的信息环境正在本地唤起登录
     */
    public void checkLocalEnvironment() {
        // When the user is not signed in, local status is set to logged out before a new login
        // begins.
        if (!LoginStatusApi.getInstance().isSign()) {
            LogCore.Companion.i(TAG, "[checkLocalEnvironment]");
            LoginStatusApi.getInstance().logoutStatus();
        }
    }

    /**
     * 中国移动认证登录
     */
    public void doVerifyChinaMobile(String utype, String device_info, String mobile) {
        // "cmcc_login" makes a later registration request show the password dialog in
        // executeDefaultRegister.
        mLoginType = "cmcc_login";
        mApiRequest.chinaMobileVerify(device_info, mLoginType, mobile);
    }

    public String getLoginParams() {
        return mLoginParams;
    }

    /**
     * 网页登录的Webview
     */
    public LoginWebViewDialog getLoginWebviewDialog() {
        return mWebLoginHelper.getWebLoginDialog();
    }

    public String getSSID() {
        return mSSID;
    }

    public void goRealLoginType(String type, boolean isSecondVerify) {
        LogCore.Companion.i(TAG, "go goRealLoginType: " + type);
        mLoginType = type;
        // Five SDK providers go to loginByThirdParty with useV1Api false and "huawei" with true.
        // For "web_phone_sms" the type is first set to "smscode", but openPhoneSmsLoginPageUrl
        // overwrites it with "web_phone_sms"; "phonecode" is likewise replaced by
        // "web_account_login". Only "third_party_login" keeps its value, "other". An unknown type
        // only logs and stays stored in mLoginType from the assignment above.
        switch (type) {
            case "wechat":
            case "qq":
            case "sina":
            case "xiaomi":
            case "dingtalk":
                loginByThirdParty(type, false);
                break;
            case "huawei":
                loginByThirdParty(type, true);
                break;
            case "web_phone_sms":
                mLoginType = "smscode";
                openPhoneSmsLoginPageUrl();
                break;
            case "web_account_login":
                mLoginType = "phonecode";
                openAccountLoginPageUrl();
                break;
            case "third_party_login":
                mLoginType = "other";
                openCompanyLoginPageUrl();
                break;
            default:
                LogCore.Companion.w(TAG, "[goRealLoginType] unknown login type=" + type);
                break;
        }
    }

    /**
     * 帐号密码登录
     *
     * @param account 帐号信息
     * @param pwd     密码
     */
    @Override
    public void login(String account, String pwd) {
        // "account_login" is not among the SMS or carrier types, so a registration request from
        // this flow calls mApiRequest.register directly.
        mLoginType = "account_login";
        LogCore.Companion.i(TAG, "[login] account and password enter, mLoginType=" + mLoginType);
        mApiRequest.verifyAccountAndPsd(account, pwd, mLoginType);
    }


    /**
     * 第三方登录授权
     *
     * @param type 第三方类型
     */
    @Override
    public void loginByThirdParty(final String type, boolean useV1Api) {
        // useV1Api is only logged in this method.
        LogCore.Companion.i(TAG, "[loginByThirdParty] utype=" + type + " isFromWeb=" + useV1Api);
        // Recorded before the SDK starts, so a later second-verification error can be worded for
        // this provider.
        mCurTwiceVerify3rdType = type;
        // A new callback is installed on the manager singleton for each call, and it captures this
        // call's type.
        Login3rdManager.getInstance().setQing3rdLoginCallback(new Login3rdCallback() {
            @Override
            public void onGoQingLogin(String app, String code, String openid, String accessToken) {
                LogCore.Companion.i(TAG, StringBuilderHelper.concat("[loginByThirdParty.onGoQingLogin] uType=", app, " openId=", openid));
                // The captured type is passed on, not the app string the SDK returned; accessToken
                // goes on as loginData.
                verifyThirdLoginResult(type, code, openid, accessToken);
            }

            @Override
            public void onLoginFailed(String errmsg) {
                LogCore.Companion.w(TAG, "[loginByThirdParty.onLoginFailed] utype=" + type + " msg=" + errmsg);
                // The wait screen is cleared before the failure is reported, and the second
                // argument is empty.
                if (mLoginCallback != null) {
                    mLoginCallback.setWaitScreen(false);
                    mLoginCallback.onLoginFailed(errmsg, "");
                }
            }

            @Override
            public void onLoginBegin() {
                LogCore.Companion.i(TAG, "[loginByThirdParty.onLoginBegin] utype=" + type);
            }

            @Override
            public void onLoginFinish() {
                LogCore.Companion.i(TAG, "[loginByThirdParty.onLoginFinish] utype=" + type);
            }
        });
        // The cast assumes mActivity implements HostContext, the same condition the constructor
        // checks.
        Login3rdManager.getInstance().loginBySdk((HostContext) mActivity, type);
    }

    /**
     * 使用ssid时的登录流程
     *
     * @param ssid       登录得到的ssid
     * @param userid     登录得到的userId
     */
    public void loginMultiAccountBySsid(String ssid, String userid) {
        LogCore.Companion.d(TAG, StringBuilderHelper.concat("loginMultiAccountBySsid() ssid: ", ssid, " appointUserid: ", userid));
        if (!TextUtils.isEmpty(ssid)) {
            mSSID = ssid;
            mUserid = userid;
            // An id list from an earlier selection, such as "42,43", is kept. When no list exists,
            // the single id fills it: ssid "s", userid "42" becomes appLogin("s", "42", "42").
            if (TextUtils.isEmpty(mUserids)) {
                mUserids = mUserid;
            }
            mApiRequest.appLogin(mSSID, mUserid, mUserids);
        } else {
            // A null or empty ssid sends no request and reports failure with an empty second
            // argument.
            LogCore.Companion.w(TAG, "[loginMultiAccountBySsid] ssid is empty, login failed");
            if (mLoginCallback != null) {
                mLoginCallback.onLoginFailed("ssid is empty", "");
            }
        }
    }

    public void needRegisterHandler(String ssid, final OnRegisterProgressDismissCallback progressDismiss) {
        LogCore.Companion.i(TAG, "needRegisterHandler() ssid :" + ssid);
        // A strategy from the SDK manager may take over. It receives a runnable for the default
        // path, so it can run that path later or never.
        RegisterFlowStrategy strategy = LoginSdkManager.getInstance().getRegisterFlowStrategy();
        if (strategy != null) {
            Runnable executeRegisterRunnable = () -> executeDefaultRegister(ssid, progressDismiss);
            // When onNeedRegister returns false, or no strategy is set, the default registration
            // runs at once.
            if (strategy.onNeedRegister(ssid, mLoginType, executeRegisterRunnable)) {
                LogCore.Companion.i(TAG, "needRegisterHandler: handled by RegisterFlowStrategy");
                return;
            }
        }
        executeDefaultRegister(ssid, progressDismiss);
    }

    /**
     * Static entry that runs the default registration on a given core without consulting the
     * strategy, for example from inside a strategy.
     */
    public static void executeRegisterHandler(LoginCore core, String ssid, OnRegisterProgressDismissCallback progressDismiss) {
        core.executeDefaultRegister(ssid, progressDismiss);
    }

    private void executeDefaultRegister(String ssid, final OnRegisterProgressDismissCallback progressDismiss) {
        // SMS and carrier logins get a password dialog for the new account; every other type
        // registers straight from the ssid. The progress indicator is dismissed first in both
        // branches.
        if ("web_phone_sms".equals(mLoginType) ||
                "local_phone_sms".equals(mLoginType) ||
                "cmcc_login".equals(mLoginType)) {
            progressDismiss.progressDismiss();
            showRegisterDialog(ssid);
        } else {
            LogCore.Companion.i(TAG, "executeDefaultRegister: progressDismiss()");
            progressDismiss.progressDismiss();
            mApiRequest.register(ssid);
        }
    }

    /**
     * 二次验证
     */
    @Override
    public void oauthVerify(String type, String ssid) {
        // Only logs and records the type; the ssid is used just for the log.
        LogCore.Companion.i(TAG, StringBuilderHelper.concat("[oauthVerify] uType=", type, " ssid=", ssid));
        mCurTwiceVerify3rdType = type;
    }

    @Override
    public void oauthVerify(String type) {
        oauthVerify(type, "");
    }

    @Override
    public boolean onLoadPageFinished(WebView webView, String url) {
        // Returns false for every page.
        return false;
    }

    /**
     * 登录选择的用户
     */
    @Override
    public void onSelectUser(String selectuserjson) {
        LogHelper.logVerbose("onSelectUser json: ", selectuserjson, LogCore.Companion, TAG);
        WebSelectInfo webSelectInfo = parseWebSelectInfo(selectuserjson);
        // Empty or unparsable JSON ends here silently, with no login request.
        if (webSelectInfo == null) return;

        // If the parsed user list is empty, the ids are left unchanged and appLogin below still
        // runs with the previous values. mSSID comes from openSelectLoginUsersUrl.
        processSelectedUsers(webSelectInfo);
        mApiRequest.appLogin(mSSID, mUserid, mUserids);
    }

    /**
     * 二次验证成功 执行登录
     *
     * @param ssid 网页回来的ssid
     */
    @Override
    public void onTwiceVerifySuccess(String ssid) {
        LogCore.Companion.i(TAG, "onTwiceVerifySuccess: " + ssid);
        // An empty ssid does nothing. mUserid was set by toTwiceVerifyUrl before the verification
        // page opened.
        if (!TextUtils.isEmpty(ssid)) {
            mSSID = ssid;
            if (TextUtils.isEmpty(mUserids)) {
                mUserids = mUserid;
            }
            mApiRequest.twiceVerifyAndAppLogin(mSSID, mUserid, mUserids);
        }
    }

    @Override
    public void onWebLoginBack(String ticker) {
        LogHelper.logVerbose("onWebLoginBack:", ticker, LogCore.Companion, TAG);
        // Once the activity reference is null, the ticket is dropped.
        if (mActivity == null) return;
        mApiRequest.webCodeLogin(ticker);
    }

    /**
     * 网页跳回，APP执行登录。
     */
    @Override
    public void onWebLoginNeedVerifyBack(boolean isSecondVerify, String ssid) {
        LogCore.Companion.i(TAG, "[onWebLoginNeedVerifyBack] ssid=" + ssid + " isTwiceVerify:" + isSecondVerify);
        mSSID = ssid;
        // Unlike onTwiceVerifySuccess, mUserids is not filled from mUserid here, so it is passed
        // as it stands, possibly empty.
        if (isSecondVerify) {
            mApiRequest.twiceVerifyAndAppLogin(ssid, mUserid, mUserids);
        } else {
            mApiRequest.getAuthUserAndLoginFromWeb(ssid);
        }
    }

    @Override
    public void onWebLoginVerifyJsonCallback(boolean isSecondVerify, String jsonStr) {
        // Only logs; the JSON is not parsed.
        LogCore.Companion.i(TAG, "[onWebLoginVerifyJsonCallback] isTwiceVerify=" + isSecondVerify + " json=" + jsonStr);
    }

    /**
     * 打开帐号登录页面
     */
    public void openAccountLoginPageUrl() {
        LogCore.Companion.i(TAG, "[openAccountLoginPageUrl] mLoginType=" + mLoginType);
        HashMap<String, String> params = new HashMap<>();
        params.put(LoginBusConstant.PARAM_FROM, LoginBusConstant.FROM_WPS_LOGIN_PHONE);
        params.put(LoginBusConstant.PARAM_IS_ANDROID_APP, "true");
        // Set after the log line above, which therefore shows the previous type, such as
        // "phonecode" from goRealLoginType.
        mLoginType = "web_account_login";
        mWebLoginHelper.openLoginUrl(mActivity, "/v1/accountlogin", params, true);
        // Registers the status callback so results from this page reach mRegisterJsStatusCallback.
        registerWebLoginCallback();
    }

    /**
     * 打开公司账号登录页面
     */
    public void openCompanyLoginPageUrl() {
        // The callback is registered before the company page opens, so no result from the page can
        // arrive unheard.
        registerWebLoginCallback();
        mWebLoginHelper.doWebOpenUrlWhitParameter(mActivity, LoginBusConstant.TO_COMPANY_LOGIN_ACTION, null, false);
    }

    /**
     * 验证码短信登录页面
     */
    public void openPhoneSmsLoginPageUrl() {
        mLoginType = "web_phone_sms";
        LogCore.Companion.i(TAG, "[openPhoneSmsLoginPageUrl] mLoginType=" + mLoginType);
        HashMap<String, String> map = new HashMap<>();
        //显示账号登录按钮
        map.put("showaccount", "true");
        //不显示自动登录按钮
        map.put("hideautologin", "true");
        map.put(LoginBusConstant.PARAM_FROM, LoginBusConstant.FROM_WPS_LOGIN_PHONE);
        // Unlike the account and company pages, no status callback is registered for this page.
        mWebLoginHelper.openLoginUrl(mActivity, "/v1/phonelogin", map, false);
    }

    /**
     * 打开web注册页面
     */
    public void openRegisterPageUrl() {
        LogCore.Companion.i(TAG, "[openRegisterPageUrl] mLoginType=" + mLoginType);
        HashMap<String, String> params = new HashMap<>();
        params.put(LoginBusConstant.PARAM_FROM, LoginBusConstant.FROM_WPS_LOGIN_PHONE);
        mWebLoginHelper.doWebOpenUrlWhitParameter(mActivity, "/v1/signup", params, false);
    }

    /**
     * 打开指定URL，dataUrl
     */
    @Override
    public void openUrl(final String dataUrl, final boolean isSecondVerify) {
        LogCore.Companion.i(TAG, "[openUrl] url=" + dataUrl + " isTwiceVerify: " + isSecondVerify);
        // Posting to the main handler runs the helper's WebView work on the UI thread, whatever
        // thread calls openUrl.
        mHandler.post(() -> mWebLoginHelper.goWebOpenUrl(dataUrl, isSecondVerify));
    }

    /**
     * Receives results from the web pages opened after registerWebLoginCallback; closeWebDialog
     * and setWaitScreen do nothing here.
     */
    private final RegisterJsStatusCallback mRegisterJsStatusCallback = new RegisterJsStatusCallback() {
        @Override
        public void closeWebDialog() {
        }

        @Override
        public void setWaitScreen(boolean waitScreen) {
        }

        @Override
        public void loginCallbackSuccess(Session session, String jsResult) {
            LogCore.Companion.i(TAG, "RegisterJsStatusCallback loginCallbackSuccess ");
            // With no login callback set, nothing happens: the session is not applied and the
            // callback stays registered.
            if (mLoginCallback != null) {
                // The session is handed to the request object before success is reported.
                mApiRequest.getUserAndChangeSession(session);
                mLoginCallback.setWaitScreen(false);
                mLoginCallback.onLoginSuccess();
                // Unregisters after the first result it handles, so this listener no longer
                // receives web login status.
                LoginSdkManager.getInstance().unRegisterWebLoginStatusCallback(mRegisterJsStatusCallback);
            }
        }

        @Override
        public void loginCallbackFail(String errorCode, String errorMsg) {
            LogHelper.logVerbose("RegisterJsStatusCallback loginCallbackFail :", errorCode, LogCore.Companion, TAG);
            if (mLoginCallback != null) {
                mLoginCallback.setWaitScreen(false);
                mLoginCallback.onLoginFailed(errorCode, errorMsg);
                // A failure also unregisters, so each registration gives at most one reported
                // result.
                LoginSdkManager.getInstance().unRegisterWebLoginStatusCallback(mRegisterJsStatusCallback);
            }
        }
    };

    public void registerWebLoginCallback() {
        LoginSdkManager.getInstance().registerWebLoginStatusCallback(mRegisterJsStatusCallback);
    }

    /**
     * 获取用户并切换session
     */
    public Session getUserAndChangeSessionByApi(JSONObject switchData) {
        return mApiRequest.getUserAndChangeSession(switchData, true);
    }

    /**
     * 设置外部配置的处理页面信息
     */
    public void setProgressConfig(LoginProgressConfig loginProgressConfig) {
        // The config reaches only the concrete WebLoginHelper; any other helper implementation
        // ignores it.
        if (mWebLoginHelper instanceof WebLoginHelper) {
            ((WebLoginHelper) mWebLoginHelper).setProgressConfig(loginProgressConfig);
        }
    }

    public void showRegisterDialog(final String ssid) {
        // An existing dialog is reused, and its submit callback keeps the ssid from when it was
        // built, even if this call passes a different one.
        if (mRegisterDialog == null) {
            mRegisterDialog = new RegisterDialog(mActivity);
            mRegisterDialog.setCallback(new RegisterDialog.SubmitCallback() {
                @Override
                public void onSubmitPassword(String pwd) {
                    mApiRequest.safeRegister(ssid, pwd, mRegisterDialog);
                }
            });
            mRegisterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the field lets the next call build a dialog bound to the new ssid.
                    mRegisterDialog = null;
                }
            });
        }
        mRegisterDialog.show();
    }

    /**
     * 二次验证失败的提示
     */
    public void showTwiceVerifyErrorMsg(String errorMsg, String ssid) {
        // Any message containing "Exception" is treated as a network failure, and the verification
        // text is skipped.
        if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("Exception")) {
            KToast.showShort(mActivity, mActivity.getString(R.string.login_string_network_exception));
            return;
        }
        String warning = mActivity.getString(R.string.string_login_safe_verify_timeout);
        // Only "qq" or "wechat" with ssid "SecondVerifyFail" (any case) get the provider message,
        // formatted with that type's display text. Every other type, and qq or wechat with any
        // other ssid, shows the timeout warning.
        if (!"qq".equals(mCurTwiceVerify3rdType) &&
                !"wechat".equals(mCurTwiceVerify3rdType)) { // 短信验证提示语
        } else if ("SecondVerifyFail".equalsIgnoreCase(ssid)) {// 第三方验证提示语
            String loginWay = LoginBusConstant.INSTANCE.getTextByLoginType(mActivity, mCurTwiceVerify3rdType);
            warning = String.format(mActivity.getString(R.string.string_login_third_party_verify_fail), loginWay);
        }
        KToast.showShort(mActivity, warning);
    }

    /**
     * 验证码 请求短信
     * @param phone 手机号
     * @param country 国家编号
     * @param result 结果回调
     */
    public void smsByCaptcha(String phone, String subsslticket, String subsslrandstr, String country, final SmsOrVerifyResultCallback result) {
        // The captcha ticket and random string are passed through unchanged with the phone and
        // country.
        mApiRequest.sendSms(phone, subsslticket, subsslrandstr, country, result);
    }

    /**
     * 校验短信验证码并登录
     */
    public void verifySms(String countryCode, String sms, final SmsOrVerifyResultCallback result) {
        // "local_phone_sms" makes a later registration request show the password dialog.
        mLoginType = "local_phone_sms";
        mApiRequest.smsVerifyAndLogin("", countryCode, sms, result);
    }

    public void verifyThirdLoginResult(String uType, String code, String openid, String loginData) {
        LogHelper.logVerbose("[verifyThirdLoginResult] uType=", uType, LogCore.Companion, TAG);
        // DingTalk calls its own endpoint with a client id and the code. Other providers send the
        // code, openid and token, which onGoQingLogin passes in as loginData.
        if ("dingtalk".equals(uType)) {
            String clientId = "YOUR_DINGTALK_CLIENT_ID";
            mApiRequest.verifyDingDingAndLogin("", uType, code, clientId, "");
        } else {
            mApiRequest.oauthVerifyAndLogin("", uType, code, openid, loginData, "");
        }
    }

    public APIBridgeCallback mApiBridgeCallBack = new APIBridgeCallback() {
        @Override
        public void toTwiceVerifyUrl(String ssid, String userid) {
            // Stored so onTwiceVerifySuccess can log in as this user after the safety page
            // returns.
            mUserid = userid;
            HashMap<String, String> param = new HashMap<>();
            param.put("userid", userid);
            param.put("ssid", ssid);
            param.put(LoginBusConstant.PARAM_FROM, LoginBusConstant.FROM_WPS_SAFETY_VERIFY);
            String time = "/v1/saveverify";
            LogCore.Companion.i(TAG, "[handlerSelectUserResult.verify_type.doWebOpenUrlWhitParameter] url:" + time);
            mWebLoginHelper.doWebOpenUrlWhitParameter(mActivity, time, param, true);
        }

        @Override
        public void toRegister(String ssid, SwitchUsers switchData) {
            LogHelper.logVerbose("[mApiBridgeCallBack.toRegister] ssid=", ssid, LogCore.Companion, TAG);
            // Stored so later steps of this flow use the same session.
            mSSID = ssid;
            // The dismiss action is empty, so executeDefaultRegister's dismiss call does nothing
            // on this path.
            needRegisterHandler(ssid, () -> {
            });
        }

        @Override
        public void showAlreadyLoginTips(String tips) {
            LogHelper.logVerbose("[mApiBridgeCallBack.showAlreadyLoginTips] tips=", tips, LogCore.Companion, TAG);
        }

        @Override
        public void oauthVerifyCallback(String ssid, String uType) {
            LogCore.Companion.i(TAG, StringBuilderHelper.concat("[mApiBridgeCallBack.oauthVerifyCallback] newSsid=", ssid, " uType:", uType));
            // The server's new ssid replaces the current one before the helper passes the result
            // to the web page.
            mSSID = ssid;
            mWebLoginHelper.oauthVerifyCallback(ssid, uType);
        }

        @Override
        public void openSelectLoginUsersUrl(String ssid) {
            LogHelper.logVerbose("[mApiBridgeCallBack.openSelectLoginUsersUrl] ssid=", ssid, LogCore.Companion, TAG);
            // onSelectUser later logs in with this ssid once the page returns the chosen users.
            mSSID = ssid;
            HashMap<String, String> params = new HashMap<>();
            params.put(LoginBusConstant.PARAM_SSID, ssid);
            params.put(LoginBusConstant.PARAM_FROM, LoginBusConstant.FROM_WPS_LOGIN_PHONE);
            mWebLoginHelper.doWebOpenUrlWhitParameter(mActivity, "/v1/selectaccount", params, false);
        }

        @Override
        public void openRecyclePhoneWeb(String ssid) {
            // The status callback is registered first, so the recycled-phone page's result reaches
            // mRegisterJsStatusCallback.
            registerWebLoginCallback();
            LogHelper.logVerbose("[mApiBridgeCallBack.openRecyclePhoneWeb] ssid=", ssid, LogCore.Companion, TAG);
            mSSID = ssid;
            HashMap<String, String> params = new HashMap<>();
            params.put(LoginBusConstant.PARAM_SSID, ssid);
            params.put(LoginBusConstant.PARAM_FROM, LoginBusConstant.FROM_WPS_LOGIN_PHONE);
            params.put(LoginBusConstant.PARAM_IS_ANDROID_APP, "true");
            mWebLoginHelper.doWebOpenUrlWhitParameter(mActivity, "/v1/recycledphone", params, false);
        }
    };

    private void handleThirdPartyUrlReady(boolean is3rdVerify, String type, String data) {
        // An empty URL from the server is ignored: no page opens and no toast is shown.
        if (!TextUtils.isEmpty(data)) {
            openThirdPartyUrl(data, is3rdVerify, type);
        }
    }

    private void handleThirdPartyUrlFailed(String type, String errorCode, String errorMsg) {
        // The error code and message are not shown; the user sees the generic network message.
        LogCore.Companion.w(TAG, "[Open3rdWebLogin] getThirdPartyVerifyUrl failed, type=" + type);
        KToast.showShort(mActivity, mActivity.getString(R.string.login_string_network_exception));
    }

    public void Open3rdWebLogin(boolean is3rdVerify, final String type, String ssid) {
        LogCore.Companion.i(TAG, "[Open3rdWebLogin] type=" + type + " isTwiceVerify=" + is3rdVerify + " ssid=" + ssid);
        // A URL cached by the helper for this type skips the server round trip.
        String cachedUrl = mWebLoginHelper.get3rdLoginUrl(type);
        if (!TextUtils.isEmpty(cachedUrl)) {
            openThirdPartyUrl(cachedUrl, is3rdVerify, type);
            return;
        }
        // 没有缓存的地址时向服务器请求第三方验证地址
        mApiRequest.getThirdPartyVerifyUrl(type, ssid, "", "", data -> {
            handleThirdPartyUrlReady(is3rdVerify, type, data);
            return null;
        }, (errorCode, errorMsg) -> {
            handleThirdPartyUrlFailed(type, errorCode, errorMsg);
            return null;
        });
    }

    private void openThirdPartyUrl(String url, boolean is3rdVerify, String type) {
        LogCore.Companion.i(TAG, "[openThirdPartyUrl] type=" + type + " isTwiceVerify=" + is3rdVerify);
        // Only QQ outside verification opens through the bridge URL. QQ verification and every
        // other type use goWebOpenUrl; for example, "wechat" with is3rdVerify false still goes to
        // goWebOpenUrl.
        if (is3rdVerify || !"qq".equals(type)) {
            mWebLoginHelper.goWebOpenUrl(url, is3rdVerify);
        } else {
            mWebLoginHelper.openBridgeUrl(url, is3rdVerify);
        }
    }

    private WebSelectInfo parseWebSelectInfo(String jsonStr) {
        // Returns null for empty input or for a parse exception, which is logged.
        if (TextUtils.isEmpty(jsonStr)) return null;
        WebSelectInfo webSelectInfo = null;
        try {
            webSelectInfo = JSONUtil.instance(jsonStr, WebSelectInfo.class);
        } catch (Exception e) {
            LogCore.Companion.e(TAG, "onSelectUser json error: ".concat(jsonStr), e);
        }
        return webSelectInfo;
    }

    private void processSelectedUsers(WebSelectInfo info) {
        // A null or empty user list leaves mUserid and mUserids unchanged.
        if (info.users == null || info.users.isEmpty()) return;
        // The first user becomes the primary id. With users 11, 22 and 33, mUserid is "11" and the
        // loop makes mUserids "11,22,33"; with one user both are equal.
        mUserids = mUserid = info.users.get(0).userid;
        if (info.users.size() > 1) {
            StringBuilder useridBuilder = new StringBuilder();
            for (int i = 0; i < info.users.size(); i++) {
                if (i > 0) {
                    useridBuilder.append(",");
                }
                useridBuilder.append(info.users.get(i).userid);
            }
            mUserids = useridBuilder.toString();
            LogCore.Companion.i(TAG, "onSelectUser userIds: ".concat(mUserids));
        }
    }
}
