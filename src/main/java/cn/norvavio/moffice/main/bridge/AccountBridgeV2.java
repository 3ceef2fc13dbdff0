/*
 * Native handlers for account calls made from web JavaScript. Each @AccountBridgeMethod receives
 * JSON arguments and a JS callback, checks the kwtid trace id, and calls the login SDK or the
 * keystore signer. It answers through callback or callbackError from BaseAccountBridge. Most
 * handlers fill a stat map keyed by api_alias with result and errmsg, then report it under
 * account_sdk_for_web after the try block. A failed kwtid check returns early with an argument
 * error and reports no stat. A successful switch or single-user logout passes the returned JSON to
 * LoginCoreConfig.consumptionSession.
 */
package cn.norvavio.moffice.main.bridge;

import android.text.TextUtils;

import cn.norvavio.moffice.main.LoginSdkManager;
import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.bean.LoginApiResult;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountBridgeMethod;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJsCallback;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJsExceptionData;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountNativeBridge;
import cn.norvavio.moffice.main.bridge.bridgecore.BaseAccountBridge;
import cn.norvavio.moffice.main.bridge.bridgecore.CallbackWebData;
import cn.norvavio.moffice.main.cookie.LoginCookieManager;
import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.moffice.main.core.RegisterJsStatusCallback;
import cn.norvavio.moffice.main.debug.LoginCoreConfig;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.sign.KeystoreEcdsaSignHelper;
import cn.norvavio.moffice.main.stat.StatAgentCore;
import cn.norvavio.moffice.main.util.RandomStringGenerator;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.CommonResult;
import cn.norvavio.yunkit.model.account.SwitchUsers;
import cn.norvavio.yunkit.model.session.Session;

import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 这个类用于处理新的webjs处理
 */
@AccountNativeBridge
public class AccountBridgeV2 extends BaseAccountBridge {
    private static final String TAG = "AccountBridgeV2";

    //校验web传入的kwtid
    private boolean checkArgs(JSONObject args) {
        // optString turns a missing kwtid into an empty string, and LoginCookieManager decides
        // whether it matches. A null args object throws here, and callers inside a try block turn
        // that into an error callback.
        LogCore.Companion.i(TAG, "checkArgs" + args);
        String webTraceId = args.optString("kwtid");
        LogCore.Companion.i(TAG, "checkArgs" + webTraceId);
        boolean checkResult = LoginCookieManager.getInstance().checkWebTraceId(webTraceId);
        LogCore.Companion.i(TAG, "checkArgs:" + checkResult);
        return checkResult;
    }

    @Override
    public String getClassName() {
        // Returns the fully qualified class name, not the short TAG.
        return AccountBridgeV2.class.getName();
    }


    /**
     * webjs 获取 pkce参数
     */
    @AccountBridgeMethod(name = "generatePKCEParam")
    public void generatePKCEParam(JSONObject args, AccountJsCallback callback) {
        LogCore.Companion.d(TAG, "generatePKCEParam" + args);
        HashMap<String, String> map = new HashMap<>();
        map.put("api_alias", "generatePKCEParam");

        try {
            if (!checkArgs(args)) {
                callbackArgumentError("generatePKCEParam", "kwtid not match", callback);
                return;
            }
            // nextInt(86) yields 0 to 85, so n runs from 43 to 128 inclusive, the verifier length
            // range PKCE allows. For example, a draw of 0 gives 43 and a draw of 85 gives 128.
            int n = 43 + new SecureRandom().nextInt(129 - 43);
            // The challenge is computed from this verifier, so the two values returned together
            // form one pair.
            String code_verifier = RandomStringGenerator.INSTANCE.generateCodeVerifier(n);
            String code_challenge = RandomStringGenerator.INSTANCE.generateCodeChallenge(code_verifier);

            CallbackWebData resultDataParams = new CallbackWebData();
            JSONObject data = new JSONObject();
            data.put("code_verifier", code_verifier);
            data.put("code_challenge", code_challenge);

            resultDataParams.putResult(data);
            // Only the challenge is logged; the verifier goes only to the web callback.
            LogCore.Companion.i(TAG, "PKCEResult:" + code_challenge);
            callback(callback, resultDataParams);
            map.put("result", "success");
        } catch (Exception e) {
            // Any exception here, including a JSONException from data.put, is reported as UNKNOWN
            // with its message.
            callbackError(callback, e.getMessage());
            map.put("result", AccountJsExceptionData.UNKNOWN.getErrorResult());
            map.put("errmsg", "" + e.getMessage());
        }
        StatAgentCore.Companion.eventResultReportForWeb("account_sdk_for_web", map);
    }

    /**
     * Native获取账号列表信息法
     */
    @AccountBridgeMethod(name = "getAccountList")
    public void getAccountList(JSONObject args, AccountJsCallback callback) {
        LogCore.Companion.i(TAG, "getAccountList" + args);
        HashMap<String, String> map = new HashMap<>();
        map.put("api_alias", "getAccountList");
        try {
            if (!checkArgs(args)) {
                callbackArgumentError("getAccountList", "kwtid not match", callback);
                return;
            }
            // Success requires a non-null result whose result field equals "ok". The SwitchUsers
            // model is then sent to the web as its JSON object.
            CommonResult<SwitchUsers> common = LoginSignSdkApi.Companion.getSwitchUsers();
            if (common != null && "ok".equals(common.getResult())) {
                SwitchUsers model = common.getData();
                CallbackWebData result = new CallbackWebData();
                JSONObject switchUsersObj = model.toJsonObject();
                result.putResult(switchUsersObj);
                LogCore.Companion.i(TAG, "switchUsersObj:" + switchUsersObj + "result:" + result);
                callback(callback, result);
                map.put("result", "success");
            } else {
                // errMsg is the literal text "null" when the SDK returned nothing; otherwise it is
                // the result value as a string.
                String errMsg = common == null ? "null" : common.getResult() + "";
                callbackError(callback, errMsg);
                map.put("result", AccountJsExceptionData.UNKNOWN.getErrorResult());
                map.put("errmsg", errMsg);
            }
        } catch (Exception e) {
            callbackError(callback, e.getMessage());
            map.put("result", AccountJsExceptionData.UNKNOWN.getErrorResult());
            map.put("errmsg", "" + e.getMessage());
        }
        StatAgentCore.Companion.eventResultReportForWeb("account_sdk_for_web", map);
    }


    /**
     * 退出登录法
     */
    @AccountBridgeMethod(name = "logout")
    public void logout(JSONObject args, AccountJsCallback callback) {
        LogCore.Companion.i(TAG, "logout" + args);
        HashMap<String, String> map = new HashMap<>();
        map.put("api_alias", "logout");
        try {
            if (!checkArgs(args)) {
                callbackArgumentError("logout", "kwtid not match", callback);
                return;
            }
            String userId = args.optString("userId");
            boolean isLoginAll = args.optBoolean("isLoginAll");
            /**
             * isLoginAll :是否全部退出，一键退出
             * userId（非必填）: 类型：string
             */

            LoginApiResult<JSONObject> loginResult = null;
            // An empty or absent userId, or isLoginAll true, logs out every user. For example,
            // {"isLoginAll":false} with no userId still takes this branch, because optString
            // returns an empty string.
            if (TextUtils.isEmpty(userId) || isLoginAll) {
                loginResult = LoginSignSdkApi.Companion.logoutAllLoginUser();

            } else {
                // Logging out the current user goes through logoutCurrentAndChange. Any other user
                // is removed by passing the current user id along with the target.
                if (LoginStatusApi.getInstance().getUserId().equals(userId)) {
                    loginResult = LoginSignSdkApi.Companion.logoutCurrentAndChange(userId);
                } else {
                    loginResult = LoginSignSdkApi.Companion.logoutOtherUser(LoginStatusApi.getInstance().getUserId(), userId);
                }
                if (loginResult != null && loginResult.isSuccess()) { //only sucess, consumption session
                    LoginCoreConfig.Companion.consumptionSession(loginResult.getData());
                }
            }

            // Both branches meet here, and on success the whole returned JSON object goes back to
            // the web.
            if (loginResult != null && loginResult.isSuccess()) {
                CallbackWebData result = new CallbackWebData();
                JSONObject logoutObj = loginResult.getData();
                result.putResult(logoutObj);
                LogCore.Companion.i(TAG, "logoutObj:" + logoutObj + "result:" + result);
                callback(callback, result);
                map.put("result", "success");
            } else {
                String errMsg = loginResult == null ? "null" : loginResult.getResult() + "";
                callbackError(callback, errMsg);
                map.put("result", AccountJsExceptionData.UNKNOWN.getErrorResult());
                map.put("errmsg", errMsg);
            }
        } catch (Exception e) {
            callbackError(callback, e.getMessage());
            map.put("result", AccountJsExceptionData.UNKNOWN.getErrorResult());
            map.put("errmsg", "" + e.getMessage());
        }
        StatAgentCore.Companion.eventResultReportForWeb("account_sdk_for_web", map);
    }


    /**
     * webJs 调用 Native实现签名法
     */
    @AccountBridgeMethod(name = "signPopToken")
    public void signPopToken(JSONObject args, AccountJsCallback callback) {
        LogCore.Companion.i(TAG, "signPopToken" + args);
        HashMap<String, String> map = new HashMap<>();
        map.put("api_alias", "signPopToken");
        try {
            // This handler checks args for null itself, so a null argument yields the argument
            // error rather than an exception.
            if (args == null || !checkArgs(args)) {
                callbackArgumentError("signPopToken", "kwtid not match", callback);
                return;
            }
            // getString throws JSONException when uri, method or cv is missing, which lands in the
            // SIGNDATA_ERROR branch. cv must be present, but unlike uri and method it is not
            // checked for emptiness.
            String uri = args.getString("uri");
            String method = args.getString("method");
            String cv = args.getString("cv");
            if (isArgsEmpty(uri) || isArgsEmpty(method)) {
                LogCore.Companion.i(TAG, "signPopToken error: url || method is empty");
                callbackArgumentError("signPopToken", "arg is empty", callback);
                return;
            }
            // The claims hold htm for the method, htu for the uri, cv as passed, and iat as the
            // current time in epoch milliseconds. signJwt turns them into the token string that is
            // returned to the web.
            JSONObject poptoken = new JSONObject();
            poptoken.put("htm", method);
            poptoken.put("htu", uri);
            poptoken.put("cv", cv);
            poptoken.put("iat", System.currentTimeMillis());
            String strPoptoke = KeystoreEcdsaSignHelper.Companion.signJwt(poptoken);
            CallbackWebData result = new CallbackWebData();
            result.putResult(strPoptoke);  //签名数据
            callback(callback, result);
            map.put("result", "success");

        } catch (Exception e) {
            callbackError(callback, AccountJsExceptionData.SIGNDATA_ERROR.getErrorResult(), e.getMessage());
            map.put("result", AccountJsExceptionData.SIGNDATA_ERROR.getErrorResult());
            // The error stat appends the full args JSON to the message, so the inputs that failed
            // are recorded.
            if (args != null) {
                map.put("errmsg", e.getMessage() + args.toString());
            } else {
                map.put("errmsg", "" + e.getMessage());
            }
        }
        StatAgentCore.Companion.eventResultReportForWeb("account_sdk_for_web", map);
    }


    /**
     * Native实现签名法
     */
    @AccountBridgeMethod(name = "signLoginData")
    public void signLoginData(JSONObject args, AccountJsCallback callback) {
        LogCore.Companion.i(TAG, "signLoginData" + args);
        HashMap<String, String> map = new HashMap<>();
        map.put("api_alias", "signLoginData");
        try {
            if (args == null || !checkArgs(args)) {
                callbackArgumentError("signLoginData", "kwtid not match", callback);
                return;
            }
            // A missing signData key throws JSONException and reports SIGNDATA_ERROR; an empty
            // value returns an argument error instead.
            String needSignData = args.getString("signData");
            if (isArgsEmpty(needSignData)) {
                LogCore.Companion.i(TAG, "signPopToken error");
                callbackArgumentError("signLoginData", "arg is empty", callback);
                return;
            }
            // The keystore helper signs the string, and only the resulting signature string is
            // returned.
            String strSignData = KeystoreEcdsaSignHelper.signDataString(needSignData);
            CallbackWebData result = new CallbackWebData();
            result.putResult(strSignData);

            callback(callback, result);
            map.put("result", "success");
        } catch (Exception e) {
            callbackError(callback, AccountJsExceptionData.SIGNDATA_ERROR.getErrorResult(), e.getMessage());
            map.put("result", AccountJsExceptionData.SIGNDATA_ERROR.getErrorResult());
            map.put("errmsg", "" + e.getMessage());
        }
        StatAgentCore.Companion.eventResultReportForWeb("account_sdk_for_web", map);
    }


    /**
     * 获取publicKey,配合Web 提供签名能力
     */
    @AccountBridgeMethod(name = "getJwkPublicKeyStr")
    public void getJwkPublicKeyStr(JSONObject args, AccountJsCallback callback) {
        LogCore.Companion.i(TAG, "getJwkPublicKeyStr" + args);
        HashMap<String, String> map = new HashMap<>();
        map.put("api_alias", "getJwkPublicKeyStr");
        try {
            if (!checkArgs(args)) {
                LogCore.Companion.i(TAG, "getJwkPublicKeyStr error");
                callbackArgumentError("getJwkPublicKeyStr", "kwtid not match", callback);
                return;
            }

            // The public key comes back already serialized as a JWK string. Failures here report
            // NATIVE_CODE rather than UNKNOWN.
            String result = KeystoreEcdsaSignHelper.Companion.getJwkPublicKeyString();
            CallbackWebData resultData = new CallbackWebData();
            resultData.putResult(result);
            // The success stat is set before the callback. If callback throws, the catch
            // overwrites result with NATIVE_CODE.
            map.put("result", "success");
            callback(callback, resultData);
        } catch (Exception e) {
            callbackError(callback, AccountJsExceptionData.NATIVE_CODE.getErrorResult(), e.getMessage());
            map.put("result", AccountJsExceptionData.NATIVE_CODE.getErrorResult());
            map.put("errmsg", "" + e.getMessage());
        }
        StatAgentCore.Companion.eventResultReportForWeb("account_sdk_for_web", map);
    }


    /**
     * invoke 登录
     */
    @AccountBridgeMethod(name = "invokeLogin")
    public void invokeLogin(JSONObject args, AccountJsCallback callback) {
        LogCore.Companion.i(TAG, "invokeLogin" + args);
        // This handler has no kwtid check and no stat report. It answers the web only on failure,
        // through callbackError.
        try {
            LoginCoreConfig.Companion.invokeLogin();
        } catch (Exception e) {
            callbackError(callback, e.getMessage());
        }
    }


    /**
     * Android原生执行切换账号
     */
    @AccountBridgeMethod(name = "switchAccount")
    public void switchAccount(JSONObject args, AccountJsCallback callback) {
        LogCore.Companion.i(TAG, "switchAccount" + args);
        HashMap<String, String> map = new HashMap<>();
        map.put("api_alias", "switchAccount");
        try {
            if (!checkArgs(args)) {
                callbackArgumentError("switchAccount", "kwtid not match", callback);
                return;
            }
            // userId goes straight to switchUser; an absent key becomes an empty string.
            String userId = args.optString("userId");
            String source = args.optString("source");

            LoginApiResult<JSONObject> loginResult = null;
            loginResult = LoginSignSdkApi.Companion.switchUser(userId);
            if (loginResult != null && loginResult.isSuccess()) { //only sucess, consumption session
                // The session payload is consumed before the same JSON object is returned to the
                // web.
                LoginCoreConfig.Companion.consumptionSession(loginResult.getData());
                CallbackWebData result = new CallbackWebData();
                JSONObject switchUsersObj = loginResult.getData();
                result.putResult(switchUsersObj);
                LogCore.Companion.i(TAG, "switchUsersObj:" + switchUsersObj + "result:" + result);
                callback(callback, result);
                map.put("result", "success");
            } else {
                String errMsg = loginResult == null ? "null" : loginResult.getResult() + "";
                callbackError(callback, errMsg);
                map.put("result", AccountJsExceptionData.UNKNOWN.getErrorResult());
                map.put("errmsg", errMsg);
            }
        } catch (Exception e) {
            callbackError(callback, e.getMessage());
            map.put("result", AccountJsExceptionData.UNKNOWN.getErrorResult());
            map.put("errmsg", "" + e.getMessage());
        }
        StatAgentCore.Companion.eventResultReportForWeb("account_sdk_for_web", map);
    }


    @AccountBridgeMethod(name = "loginCallback")
    public void loginCallback(JSONObject args, final AccountJsCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("api_alias", "loginCallback");
        LogCore.Companion.i("authWebCodeLogin");
        // The kwtid check sits outside the try block, so an exception thrown inside checkArgs is
        // not caught by this method.
        if (!checkArgs(args)) {
            callbackArgumentError("loginCallback", "kwtid not match", callback);
            return;
        }
        String authCode = args.optString("authCode");
        String codeVerifier = args.optString("codeVerifier");
        String accountServer = args.optString("action"); //accountSource

        // autologin defaults to 0 when absent. commit writes it synchronously under auto_login_tag
        // before the token exchange starts.
        int autoLogin = args.optInt("autologin", 0);
        LoginSdkManager.getInstance().getLoginSp().edit().putInt("auto_login_tag", autoLogin).commit();

        final CallbackWebData data = new CallbackWebData();

        // The auth code is signed first, and that signature travels with the code and verifier to
        // grantTokenAuthorCode.
        String signData = LoginStatusApi.getInstance().signData(authCode);

        RegisterJsStatusCallback registerJsStatusCallback = LoginSdkManager.getInstance().getRegisterStatusCallback();
        // When a status callback is registered, the web dialog is closed and the wait screen is
        // shown before the exchange. The branches below then report success or failure to the same
        // callback.
        if (null != registerJsStatusCallback) {
            registerJsStatusCallback.closeWebDialog();
            registerJsStatusCallback.setWaitScreen(true);
        }

        try {
            LogCore.Companion.i("authWebCodeLogin:start:" + System.currentTimeMillis());
            LoginApiResult<JSONObject> result = LoginSignSdkApi.grantTokenAuthorCode(codeVerifier, authCode, signData);
            // Success needs both isSuccess and non-null data. The data is parsed into a Session
            // and handed, with the action value, to loginCallbackSuccess, while the web receives
            // an empty result string.
            if (result.isSuccess() && null != result.getData()) {
                Session session = Session.fromJson(result.getData());
                LogCore.Companion.i("authWebCodeLogin:end:" + System.currentTimeMillis());
                if (null != registerJsStatusCallback) {
                    registerJsStatusCallback.loginCallbackSuccess(session, accountServer);
                }
                data.putResult("");
                map.put("result", "success");

            } else {
                if (null != registerJsStatusCallback) {
                    registerJsStatusCallback.loginCallbackFail(result.getResult() + "", result.getMsg() + "");
                }
                map.put("result", result.getResult() + "");
                map.put("errmsg", result.getMsg() + "");
                // The server result and message go alike to the status callback, the stat map and
                // the web error.
                data.putError(result.getResult(), result.getMsg());
            }
        } catch (YunException yunException) {
            // Exceptions fill only the web error and the stat map. A YunException keeps its own
            // result code; any other exception uses its message as both code and text and records
            // result as fail.
            data.putError(yunException.getResult(), yunException.getMessage());
            map.put("result", yunException.getResult() + "");
            map.put("errmsg", yunException.getMessage() + "");
        } catch (Exception e) {
            data.putError(e.getMessage(), e.getMessage());
            map.put("result", "fail");
            map.put("errmsg", e.getMessage() + "");
        }

        // Every path past the kwtid check reaches this single web callback, and the stat is
        // reported after it.
        callback(callback, data);
        StatAgentCore.Companion.eventResultReportForWeb("account_sdk_for_web", map);
    }
}
