/*
 * Turns blocking login calls on two SDK companion objects into LoginResult values, so callers get
 * a result object instead of an exception. Each public method makes one or two SDK calls inside a
 * try block. On success it returns Success with the payload. An empty session id maps to a fixed
 * Error code, as does null response data. A YunException goes through handleYunException, which
 * keeps the SDK's own result code. Any other exception becomes an Error with the code "UNKNOWN".
 * The class keeps no fields, so calls share no state and need no particular order.
 */
package cn.norvavio.moffice.main.repository;

import android.text.TextUtils;

import cn.norvavio.moffice.main.api.LoginSdkApi;
import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.moffice.main.result.LoginResult;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.account.Passkey;
import cn.norvavio.yunkit.model.account.SwitchUsers;
import cn.norvavio.yunkit.util.RSA;
import cn.norvavio.yunkit.util.Util;

import java.nio.charset.Charset;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import unnamed.StringUtils2;
import kotlin.Unit;

/**
 * 登录相关的API操作仓库类
 */
public final class LoginApiRepository {

    /**
     * 处理YunException异常，统一异常处理逻辑
     * 
     * @param e 捕获到的YunException异常
     * @return LoginResult.Error 包含异常信息的错误结果
     */
    private final LoginResult.Error handleYunException(YunException e) {
        // Both branches pass e.getResult() through unchanged as the error code, so a caller can
        // spot "NeedSecondVerify" by its code. The branches differ only in the fallback message
        // used when getMessage() returns null.
        if (StringUtils2.isEqual(e.getResult(), "NeedSecondVerify")) {
            String message = e.getMessage();
            if (message == null) {
                message = "Need second verify";
            }
            return new LoginResult.Error(message, e.getResult());
        } else {
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            return new LoginResult.Error(message, e.getResult());
        }
    }

    /**
     * 发送短信验证码
     * 
     * @return LoginResult<Unit> 发送结果
     */
    public final Object sendSms(String countryCode, String phone, String usage, String ssid,
                                Continuation continuation) {
        try {
            // The second SDK argument is fixed to "verify". Success carries Unit because the call
            // returns nothing the caller needs.
            LoginSdkApi.Companion.sendSms(countryCode, "verify", phone, usage, ssid);
            return new LoginResult.Success<Unit>(Unit.INSTANCE);
        } catch (YunException e) {
            return handleYunException(e);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            // Non-SDK failures lose their exception type and are reported under the single code
            // "UNKNOWN", with "Unknown error" when the exception has no message. Every method
            // below repeats this catch.
            return new LoginResult.Error(message, "UNKNOWN");
        }
    }

    /**
     * 使用短信验证码进行验证
     * 
     * @return LoginResult<String> 验证结果，成功时包含session ID
     */
    public final Object verifySms(String username, String verify, String ssid,
                                  Continuation continuation) {
        try {
            String sid = LoginSdkApi.Companion.smsVerify(username, verify, ssid);
            // TextUtils.isEmpty treats both null and "" as empty. A missing or blank sid therefore
            // becomes Error "SSID_EMPTY" rather than a Success holding nothing.
            if (!TextUtils.isEmpty(sid)) {
                return new LoginResult.Success<String>(sid);
            } else {
                return new LoginResult.Error("SSID is empty", "SSID_EMPTY");
            }
        } catch (YunException e) {
            return handleYunException(e);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            return new LoginResult.Error(message, "UNKNOWN");
        }
    }

    /**
     * 查询可用的登录用户表
     * 
     * @return LoginResult<SwitchUsers> 用户列表查询结果
     */
    public final Object getAuthUsers(String resid, Continuation continuation) {
        try {
            // The second argument is always "". The returned SwitchUsers is wrapped as it is,
            // because no null check follows here, unlike the session-returning methods.
            SwitchUsers switchUsers = LoginSdkApi.Companion.getLoginUsers(resid, "");
            return new LoginResult.Success<SwitchUsers>(switchUsers);
        } catch (YunException e) {
            return handleYunException(e);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            return new LoginResult.Error(message, "UNKNOWN");
        }
    }

    /**
     * OAuth验证登录
     * 
     * @return LoginResult<String> 验证结果，成功时包含session ID
     */
    public final Object oauthVerify(String deviceData, String verify, String code,
                                    String platform, String accountType, String ssid,
                                    Continuation continuation) {
        try {
            // The last SDK argument is fixed to "". The sid check that follows matches verifySms.
            String sid = LoginSdkApi.Companion.oauthVerify(deviceData, verify, code, platform, accountType, ssid, "");
            if (!TextUtils.isEmpty(sid)) {
                return new LoginResult.Success<String>(sid);
            } else {
                return new LoginResult.Error("SSID is empty", "SSID_EMPTY");
            }
        } catch (YunException e) {
            return handleYunException(e);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            return new LoginResult.Error(message, "UNKNOWN");
        }
    }

    /**
     * 应用登录，deviceData为空时改用deviceId
     * 
     * @return LoginResult<JSONObject> 登录结果，成功时包含用户信息JSON
     */
    public final Object appLogin(String androidId, String deviceId, String deviceData,
                                 Continuation continuation) {
        try {
            // For example, deviceData "" with deviceId "abc" sends "abc", while a non-empty
            // deviceData is sent instead of deviceId.
            String deviceIdOrData = !TextUtils.isEmpty(deviceData) ? deviceData : deviceId;
            JSONObject data = LoginSignSdkApi.Companion.appLogin(androidId,
                    deviceIdOrData).getData();
            // Only the response's data object is kept. Null data is reported as "SESSION_NULL"
            // instead of being passed on as a Success.
            if (data != null) {
                return new LoginResult.Success<JSONObject>(data);
            } else {
                return new LoginResult.Error("Session is null", "SESSION_NULL");
            }
        } catch (YunException e) {
            return handleYunException(e);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            return new LoginResult.Error(message, "UNKNOWN");
        }
    }

    /**
     * 切换用户账户
     * 
     * @return LoginResult<JSONObject> 切换结果，成功时包含新用户信息JSON
     */
    public final Object switchUser(String unionId, Continuation continuation) {
        try {
            // unionId is passed to the SDK unchanged. Null data maps to "SESSION_NULL", as in
            // appLogin.
            JSONObject data = LoginSignSdkApi.Companion.switchUser(unionId).getData();
            if (data != null) {
                return new LoginResult.Success<JSONObject>(data);
            } else {
                return new LoginResult.Error("Session is null", "SESSION_NULL");
            }
        } catch (YunException e) {
            return handleYunException(e);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            return new LoginResult.Error(message, "UNKNOWN");
        }
    }

    /**
     * 验证账户密码，密码经RSA公钥加密后以Base64提交
     * 
     * @return LoginResult<String> 验证结果，成功时包含session ID
     */
    public final Object verifyAccountAndPassword(String username, String pwd,
                                                 Continuation continuation) {
        try {
            // This is a two-step flow. The pass key fetched here for the username supplies the
            // public key used to encrypt the password and the ssid later sent with it to
            // accountSafeVerify. If passKey is null, a null key goes to RSA and ssid stays "".
            Passkey passKey = LoginSdkApi.Companion.getPassKey("", username);
            Charset charset = Charset.forName("UTF-8");
            // The password is encoded as UTF-8 bytes before encryption, so each non-ASCII
            // character becomes several bytes.
            byte[] bytes = pwd.getBytes(charset);
            byte[] encryptPublicKey = RSA.encryptPublicKey(bytes, passKey != null ? passKey.pass_key : null);
            String ssid = "";
            if (passKey != null) {
                String passSsid = passKey.ssid;
                if (passSsid != null) {
                    ssid = passSsid;
                }
            }
            // The RSA output is raw bytes; Base64 turns it into text that can be passed as a
            // string argument.
            String encodeToBase64 = Util.encodeToBase64(encryptPublicKey);
            // The ssid from the pass-key step, the username and the encrypted password go
            // together. A blank sid is reported as "SSID_EMPTY".
            String sid = LoginSdkApi.Companion.accountSafeVerify(ssid, username, encodeToBase64);
            if (!TextUtils.isEmpty(sid)) {
                return new LoginResult.Success<String>(sid);
            } else {
                return new LoginResult.Error("SSID is empty", "SSID_EMPTY");
            }
        } catch (YunException e) {
            return handleYunException(e);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            return new LoginResult.Error(message, "UNKNOWN");
        }
    }

    /**
     * 网页授权码登录
     *
     * @param finalResult 包含codeVerifier和code的JSON字符串
     * @return LoginResult<JSONObject> 登录结果，成功时包含用户信息JSON
     */
    public final Object webCodeLogin(String finalResult, Continuation continuation) {
        try {
            // Malformed JSON throws JSONException, which falls through to the generic catch as
            // "UNKNOWN". optString returns "" for missing keys, so an absent field is sent as an
            // empty string rather than failing here.
            JSONObject jsonObject = new JSONObject(finalResult);
            String codeVerifier = jsonObject.optString("codeVerifier");
            String codeChallenge = jsonObject.optString("code");
            // The "code" value is signed by the LoginStatusApi singleton. That value and its
            // signature are then sent together with the verifier.
            String singData = LoginStatusApi.Companion.getInstance().signData(codeChallenge);
            JSONObject data = LoginSignSdkApi.Companion.grantTokenAuthorCode(codeVerifier,
                    codeChallenge, singData).getData();
            // As in the other token calls, null response data becomes "SESSION_NULL" rather than
            // Success.
            if (data != null) {
                return new LoginResult.Success<JSONObject>(data);
            } else {
                return new LoginResult.Error("Session is null", "SESSION_NULL");
            }
        } catch (YunException e) {
            return handleYunException(e);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            return new LoginResult.Error(message, "UNKNOWN");
        }
    }
}
