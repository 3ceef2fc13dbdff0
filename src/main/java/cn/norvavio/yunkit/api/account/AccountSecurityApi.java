/*
 * Wraps the server's account, login, authorization and certification HTTP endpoints as blocking
 * methods. Each method builds a SignReqBuilder, usually through the overridden create so the
 * origin header is attached. It then adds a path, an API alias, query parameters, body fields and
 * Cookie headers, and runs the builder through an execute variant inherited from the base class.
 * The JSON reply becomes a model object, an ssid string or a URL, or is returned as raw text.
 * Session identity travels either as an ssid field or in a Cookie header built from wps_sid,
 * wps_sids or kso_sid values, and ipRetry, the only field this class declares, is handed to most
 * execute calls.
 */
package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.api.ApiRequestResult;
import cn.norvavio.yunkit.api.sign.AccountReqBuilder;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.account.AuthedUsers;
import cn.norvavio.yunkit.model.account.AuthedUsersV1;
import cn.norvavio.yunkit.model.account.BindStatus;
import cn.norvavio.yunkit.model.account.LoginResult;
import cn.norvavio.yunkit.model.account.LogoutAllResult;
import cn.norvavio.yunkit.model.account.SafeVerify;
import cn.norvavio.yunkit.model.account.SelectUserResult;
import cn.norvavio.yunkit.model.account.SwitchUsers;
import cn.norvavio.yunkit.model.account.TwiceVerifyStatusInfo;
import cn.norvavio.yunkit.model.account.UnRegisterInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.util.TextUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringBuilderHelper;
import unnamed.ThrowHelper;

/**
 * 账户和安全相关API。
 */
public class AccountSecurityApi extends AccountBaseApi {
    /**
     * Action codes for the action argument of the sms methods. Each is posted unchanged as the
     * action body field, and because the parameter is a plain String, the methods send any other
     * value just as readily.
     */
    public static final String SMS_VERIFY = "verify";
    public static final String SMS_BIND = "bind";
    public static final String SMS_SIGNUP = "signup";
    public static final String SMS_FINDPWD = "findpwd";
    public static final String SMS_SIGNIN = "signin";
    public static final String SMS_IDVERIFY = "idverify";
    /**
     * Retry switch passed as the second argument of execute in most request methods. It starts
     * true, and in this class only the boolean constructor assigns it. accountSafeVerify, binding,
     * authCodeLogin and the execute2-based methods do not pass it along.
     */
    protected boolean ipRetry = true;

    /**
     * Delegates to the String constructor with null, so the superclass receives a null argument
     * and ipRetry keeps its initial true.
     */
    public AccountSecurityApi() {
        this(null);
    }

    /**
     * Passes the argument straight to the AccountBaseApi constructor; ipRetry keeps its
     * initializer value of true.
     */
    public AccountSecurityApi(String s) {
        super(s);
    }

    /**
     * Java implicitly runs the superclass no-argument constructor here, so the String-taking
     * superclass constructor is not involved; the field initializer sets true first and this
     * assignment then replaces it.
     */
    public AccountSecurityApi(boolean ipRetry) {
        this.ipRetry = ipRetry;
    }

    /**
     * 创建请求，并附带origin请求头。
     */
    @Override
    public AccountReqBuilder create(int i) {
        // Every builder made through this override carries an origin header whose value is
        // whatever getServer returns at creation time.
        AccountReqBuilder builder = super.create(i);
        builder.addHeader("origin", getServer());
        return builder;
    }

    /**
     * 账号安全校验。
     *
     * @param ssid 会话id。
     * @param account 账号。
     * @param password 密码。
     * @throws YunException API请求错误。
     */
    public SafeVerify accountSafeVerify(String ssid, String account, String password) throws YunException {
        // Posts account and password to the safe_verify endpoint with keeponline fixed at 1; the
        // whole reply JSON is handed to SafeVerify.fromJsonObject.
        SignReqBuilder builder = create(2);
        builder.addPath("/api/v3/account/safe_verify");
        builder.addBody("ssid", ssid);
        builder.addBody("account", account);
        builder.addBody("password", password);
        builder.addBody("keeponline", 1);
        // The from field is added with an explicit null value rather than being left out; how a
        // null body value is encoded is up to the builder.
        builder.addBody("from", null);
        // Uses the single-argument execute, so the ipRetry setting has no effect on this call.
        return SafeVerify.fromJsonObject(execute(builder));
    }

    /**
     * 发送短信。
     *
     * @param phone 手机号码。
     * @param action 动作代码，可选值：verify（登录）、bind（绑定/找回密码）。
     * @param captcha 图形验证码。
     * @throws YunException API请求错误。<br>
     */
    public void sms(String phone, String action, String captcha) throws YunException {
        // The three-argument form passes null as the button value that ends up in the buss query
        // string.
        sms(phone, action, captcha, null);
    }

    /**
     * 发送短信。
     *
     * @param phone 手机号码。
     * @param action 动作代码，可选值：verify（登录）、bind（绑定/找回密码）。
     * @param captcha 图形验证码。
     * @param button 点击类型。
     * @throws YunException API请求错误。<br>
     */
    public void sms(String phone, String action, String captcha, String button) throws YunException {
        // The buss query is built by string concatenation into the path, so the button value
        // enters the URL as is, while phone, action and captcha go into the body.
        SignReqBuilder builder = create(2);
        // The alias is sms here, while smsByCaptcha sets none and smsBySsid uses smsBySsid for the
        // same path.
        builder.addApiAlias("sms");
        builder.addPath("/p/sms?buss="+ button);
        builder.addBody("phone", phone);
        builder.addBody("action", action);
        // The captcha field is left out entirely when TextUtil.isEmpty is true, so such a request
        // carries only phone and action in its body.
        if (!TextUtil.isEmpty(captcha)) {
            builder.addBody("captcha", captcha);
        }
        // The reply is discarded; failures surface as exceptions from execute.
        execute(builder,ipRetry);
    }

    @Deprecated
    public void smsByCaptcha(String phone, String action, String captcha, String cookie) throws YunException {
        // Deprecated four-argument form; it forwards with a null button.
        smsByCaptcha(phone, action, captcha, cookie, null);
    }

    /**
     * 发送短信。
     * @param phone 手机号码。
     * @param action 动作代码，可选值：verify（登录）、bind（绑定/找回密码）等，参考本类的static变量。
     * @param captcha 图形验证码。
     * @param cookie 请求的Cookie。
     * @param button 点击类型。
     * @throws YunException API请求错误。<br>
     */
    public void smsByCaptcha(String phone, String action, String captcha, String cookie, String button) throws YunException {
        // Same body as sms, but no API alias is set, and a Cookie header holding the caller's text
        // is attached only when cookie is non-empty.
        SignReqBuilder builder = create(2);
        builder.addPath("/p/sms?buss=" + button);
        builder.addBody("phone", phone);
        builder.addBody("action", action);
        if (!TextUtil.isEmpty(captcha)) {
            builder.addBody("captcha", captcha);
        }
        if (!TextUtil.isEmpty(cookie)) {
            builder.addHeader("Cookie", cookie);
        }
        execute(builder,ipRetry);
    }

    @Deprecated
    public void smsBySsid(String phone, String action, String captcha, String ssid) throws YunException {
        // Deprecated four-argument form; it forwards with a null button.
        smsBySsid(phone, action, captcha, ssid, null);
    }

    /**
     * 发送短信。
     *
     * @param phone 手机号码。
     * @param action 动作代码，可选值：verify（登录）、bind（绑定/找回密码）。
     * @param captcha 会话id，作为ssid提交。
     * @param ssid 未使用。
     * @param button 点击类型。
     * @throws YunException API请求错误。
     */
    public void smsBySsid(String phone, String action, String captcha, String ssid, String button) throws YunException {
        // There is no emptiness check here: the captcha argument is always posted, under the ssid
        // field, and no captcha field is ever sent.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("smsBySsid");
        builder.addPath("/p/sms?buss="+button);
        builder.addBody("phone", phone);
        builder.addBody("action", action);
        builder.addBody("ssid", captcha);
        execute(builder, ipRetry);
    }

    /**
     * Convenience form that passes null for captcha and returns the six-argument method's result
     * unchanged.
     */
    public String smsVerify(String ssid, String phone, String smscode, boolean keeponline, String recorder) throws YunException {
        return smsVerify(ssid, phone, null, smscode, keeponline, recorder);
    }

    /**
     * 校验短信动态密码。
     *
     * @param captcha 短信动态密码的凭证号。
     * @param smscode 短信动态密码。
     * @param recorder 操作记录(log)。
     * @throws YunException API请求错误。<br>
     */
    public String smsVerify(String ssid, String phone, String captcha, String smscode, boolean keeponline, String recorder) throws YunException {
        // Posts smscode together with whichever identifiers are present: ssid and phone are each
        // included only when non-empty, so a call may carry one, both or neither.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("smsVerify");
        builder.addPath("/api/v3/sms/verify");
        if (!TextUtil.isEmpty(ssid)) {
            builder.addBody("ssid", ssid);  // 优先使用ssid。
        }
        if (!TextUtil.isEmpty(phone)) {
            builder.addBody("phone", phone);
        }
        builder.addBody("smscode", smscode);
        builder.addBody("keeponline", 1);
        // recorder is posted as from even when null, unlike dingtalkVerify and oauthVerify, which
        // skip an empty recorder.
        builder.addBody("from", recorder);
        // optString returns an empty string, not null, when the reply has no ssid, so callers
        // should test the result for emptiness.
        return execute(builder, ipRetry).optString("ssid");
    }

    /**
     * 校验钉钉授权码，返回账号的ssid。
     *
     * @param code 钉钉授权码。
     * @param appid 应用的ID。
     * @throws YunException API请求错误。
     */
    public String dingtalkVerify(String ssid, String code, String appid, String recorder) throws YunException {
        // Same shape as smsVerify: optional ssid and from, mandatory code and appid, keeponline
        // fixed at 1, and the reply's ssid returned.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("dingtalkVerify");
        builder.addPath("/api/v3/dingtalk/verify");
        if (!TextUtil.isEmpty(ssid)) {
            builder.addBody("ssid", ssid);
        }
        builder.addBody("code", code);
        builder.addBody("appid", appid);
        if (!TextUtil.isEmpty(recorder)) {
            builder.addBody("from", recorder);
        }
        builder.addBody("keeponline", 1);
        return execute(builder, ipRetry).optString("ssid");
    }

    /**
     * 使用第三方登录授权验证，返回ssid。
     *
     * @param utype 登录授权的类型。
     * @param accessToken 第三方返回的token。
     * @param thirdId 第三方账号id。
     * @param macKey 第三方的mac_key。
     * @param appId 第三方应用的appid。
     * @throws YunException API请求错误。<br>
     */
    public String oauthVerify(String ssid, String utype, String accessToken, String thirdId, String macKey,
                              String appId, String recorder) throws YunException {
        // utype and access_token are always posted, while thirdid, mac_key, app_id, ssid and from
        // are each sent only when non-empty. For example, a call with only utype and accessToken
        // posts those two plus keeponline.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("appOauthVerify");
        builder.addPath("/api/v3/app/oauth/verify");
        if (!TextUtil.isEmpty(ssid)) {
            builder.addBody("ssid", ssid);
        }
        builder.addBody("utype", utype);
        builder.addBody("access_token", accessToken);
        if (!TextUtil.isEmpty(thirdId)) {
            builder.addBody("thirdid", thirdId);
        }
        if (!TextUtil.isEmpty(macKey)) {
            builder.addBody("mac_key", macKey);
        }
        if (!TextUtil.isEmpty(appId)) {
            builder.addBody("app_id", appId);
        }
        if (!TextUtil.isEmpty(recorder)) {
            builder.addBody("from", recorder);
        }
        builder.addBody("keeponline", 1);
        return execute(builder, ipRetry).optString("ssid");
    }

    /**
     * 验证账号和密码，返回ssid。
     *
     * @param account 账号。
     * @param passwd md5的密码。
     * @throws YunException API请求错误。
     */
    public String verify(String ssid, String account, String passwd, boolean ckauth, String redirectPay, String from) throws YunException {
        // No hashing happens here; passwd is posted exactly as received, next to account and
        // keeponline 1.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("verify");
        builder.addPath("/api/v3/account/verify");
        if (!TextUtil.isEmpty(ssid)) {
            builder.addBody("ssid", ssid);
        }
        builder.addBody("account", account);
        builder.addBody("password", passwd);
        builder.addBody("keeponline", 1);
        if (!TextUtil.isEmpty(redirectPay)) {
            // redirectPay travels under the field name cb, the same name sessionRedirect uses for
            // its page address.
            builder.addBody("cb", redirectPay);
        }
        if (!TextUtil.isEmpty(from)) {
            builder.addBody("from", from);
        }
        JSONObject obj = execute(builder, ipRetry);
        // Returns the reply's ssid text, or an empty string when the field is missing.
        return obj.optString("ssid");
    }

    /**
     * 查询微信登录提醒是否开启。
     *
     * @param code 未使用。
     * @return 是否开启。
     * @throws YunException API请求错误。<br>
     */
    public boolean wechatRemminde(String code) throws YunException {
        // A GET with no parameters, body or cookies of its own beyond what create adds.
        SignReqBuilder builder = create(0);
        builder.addApiAlias("wechatRemminde");
        builder.addPath("/p/wechat/mp/sigin_remminde");
        // The open field is read as text and compared case-insensitively: "true" or "TRUE" give
        // true, while a missing field (empty string), "false" or "1" give false. org.json renders
        // a JSON boolean true as "true", so both encodings work.
        boolean result = "true".equalsIgnoreCase((execute(builder, ipRetry).optString("open")));
        return result;
    }

    ///////////////////////////////////////////////////////////////////////////
    /////////////////////////////////MINE//////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取账号信息。
     *
     * @throws YunException API请求错误。<br>
     * @param ssid Cookie中的wps_sid。
     */
    @Deprecated
    public AuthedUsersV1 getMineUsers(String ssid, boolean keeponline) throws YunException {
        // The keeponline argument is sent as the separating_person_account query parameter, not
        // under the name keeponline.
        SignReqBuilder builder = create(0);
        builder.addApiAlias("mineUsers");
        builder.addPath("/api/v3/mine/users/");
        builder.addParameter("separating_person_account", keeponline);
        // Checks only for null, unlike the TextUtil.isEmpty checks elsewhere, so an empty ssid
        // still produces the cookie text wps_sid= with no value.
        if (ssid != null) {
            builder.addHeader("Cookie", "wps_sid=" + ssid);
        }
        JSONObject obj = execute(builder, ipRetry);
        // Any exception from parsing, not only JSONException, goes to ThrowHelper.handle; null is
        // returned only if handle comes back instead of throwing.
        try {
            return AuthedUsersV1.fromJsonObject(obj);
        } catch (Exception e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    /**
     * Same flow as getMineUsers but against app_users, with a Cookie that always joins wps_sid and
     * wps_sids, without emptiness checks; for example "a" and "b" give wps_sid=a;wps_sids=b.
     */
    public AuthedUsersV1 getLoginMineUsers(String wpsSid, String ssid, boolean separatingAccountNew) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("mineAppUsers");
        builder.addPath("/api/v3/mine/app_users/");
        builder.addParameter("separating_person_account", separatingAccountNew);
        builder.addHeader("Cookie", "wps_sid=" + wpsSid + ";wps_sids=" + ssid);
        JSONObject obj = execute(builder, ipRetry);
        try {
            return AuthedUsersV1.fromJsonObject(obj);
        } catch (Exception e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    ////////////////////////////////AUTHED///////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获得授权用户信息。
     *
     * @throws YunException API请求错误。<br>
     */
    public AuthedUsers getAuthedUsers(String sessionId) throws YunException {
        // sessionId is sent in the query string under the name ssid rather than in a cookie.
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getAuthedUsers");
        builder.addPath("/api/v3/authed/users/");
        builder.addParameter("ssid", sessionId);
        JSONObject obj = execute(builder, ipRetry);
        // Only JSONException is caught here; any other exception from AuthedUsers.fromJsonObject
        // reaches the caller.
        try {
            return AuthedUsers.fromJsonObject(obj);
        } catch (JSONException e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    /**
     * 切换账号。
     *
     * @throws YunException API请求错误。<br>
     */
    public LoginResult loginOrChangeUser(String sessionId, String ssid, String userid, String check_userid) throws YunException {
        // userid and the optional check value are query parameters rather than body fields.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("appChangeLogin");
        builder.addPath("/api/v3/login/app_change_login");
        builder.addParameter("userid", userid);
        if (!TextUtil.isEmpty(check_userid)) {
            // check_userid is sent under the parameter name ssid, while the method's own ssid
            // argument goes into the wps_sids cookie below.
            builder.addParameter("ssid", check_userid);
        }
        builder.addHeader("Cookie", "wps_sid=" + sessionId + ";wps_sids=" + ssid);
        JSONObject obj = execute(builder, ipRetry);
        try {
            return LoginResult.fromJsonObject(obj);
        } catch (JSONException e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    /**
     * 删除授权账号。
     *
     * @throws YunException API请求错误。<br>
     */
    public LoginResult appDelLogin(String sessionId, String ssid, String userId) throws YunException {
        // Posts userid in the body to app_del_login without a trailing slash. delAccountLogin
        // reaches the same endpoint name with a trailing slash, userid as a query parameter and an
        // optional change_userid.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("appDelLogin");
        builder.addPath("/api/v3/mine/app_del_login");
        builder.addHeader("Cookie", "wps_sid=" + sessionId + ";wps_sids=" + ssid);
        builder.addBody("userid", userId);
        JSONObject obj = execute(builder, ipRetry);
        try {
            return LoginResult.fromJsonObject(obj);
        } catch (JSONException e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    /**
     * 退出所有授权账号。
     *
     * @throws YunException API请求错误。<br>
     */
    public LogoutAllResult appLogoutAll(String sessionId, String ssid) throws YunException {
        // No body or parameters are added: beyond what create adds, the request carries only the
        // two cookie values.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("appLogout");
        builder.addPath("/api/v3/mine/app_logout");
        builder.addHeader("Cookie", "wps_sid=" + sessionId + ";wps_sids=" + ssid);
        JSONObject obj = execute(builder, ipRetry);
        // Not wrapped in a try block, unlike its neighbours, so whatever
        // LogoutAllResult.fromJsonObject throws reaches the caller directly.
        return LogoutAllResult.fromJsonObject(obj);
    }

    ///////////////////////////////////////////////////////////////////////////
    ////////////////////////////////APPUSERS/////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 删除指定授权账号，可同时切换到另一个授权账号。
     *
     * @throws YunException API请求错误。<br>
     * @param userid 指定删除的账号id.
     * @param change_userid 切换的账号id.
     */
    public LoginResult delAccountLogin(String sessionId, String ssid, String userid, String change_userid) throws YunException {
        SignReqBuilder builder = create(2);
        // This alias starts with an upper-case A, so it differs from the alias appDelLogin uses
        // for the same endpoint name.
        builder.addApiAlias("AppDelLogin");
        builder.addPath("/api/v3/mine/app_del_login/");
        builder.addHeader("Cookie", "wps_sid=" + sessionId + ";wps_sids=" + ssid);
        builder.addParameter("userid", userid);
        if (!TextUtil.isEmpty(change_userid)) {
            builder.addParameter("change_userid", change_userid);
        }
        JSONObject obj = execute(builder, ipRetry);
        try {
            return LoginResult.fromJsonObject(obj);
        } catch (Exception e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    /**
     * Sends both kso_sid and wps_sid in one Cookie header and returns the whole LoginResult. The
     * one-argument overload hits the same path with only wps_sid, a different alias and a Session
     * result.
     */
    public LoginResult appCompatibleInfo(String ksoSid, String wpsSid) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("appCompatibleInfo");
        builder.addPath("/api/v3/user/app_compatible_info");
        builder.addHeader("Cookie", "kso_sid=" + ksoSid + ";wps_sid=" + wpsSid);
        JSONObject obj = execute(builder, ipRetry);
        try {
            return LoginResult.fromJsonObject(obj);
        } catch (JSONException e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    /**
     * 获取兼容的会话信息。
     *
     * @throws YunException API请求错误。<br>
     */
    public Session appCompatibleInfo(String sid) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("appOldCompatibleInfo");
        builder.addPath("/api/v3/user/app_compatible_info");
        builder.addHeader("Cookie", "wps_sid=" + sid);
        JSONObject obj = execute(builder, ipRetry);
        try {
            LoginResult result = LoginResult.fromJsonObject(obj);
            // Returns the session only when both result and session are set; a reply lacking
            // either yields null rather than an exception, so callers must handle null.
            if (result.result != null && result.session != null) {
                return result.session;
            } else {
                return null;
            }
        } catch (JSONException e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    /**
     * 添加登录账号。
     *
     * @param ssid 前端登录中返回的ssid，用于授权。
     * @param sessionId cookie中的当前wps_sid。
     * @param sids cookie中的wps_sids。
     * @param userids 登录的用户id，可能多个，以逗号分开。
     * @throws YunException API请求错误。<br>
     */
    public LoginResult appAddLogin(String ssid, String sessionId, String sids, String userids)
            throws YunException {
        // ssid is the body field, while sessionId and sids fill the cookie. All three are Strings,
        // so swapping them still compiles and sends a well-formed request; the argument order is
        // the only guard.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("appLogin");
        builder.addPath("/api/v3/mine/app_add_login");
        builder.addHeader("Cookie", "wps_sid=" + sessionId + ";wps_sids=" + sids);
        builder.addBody("ssid", ssid);
        // userids is posted as one string, without splitting or checking its comma-separated
        // parts.
        builder.addBody("userids", userids);
        JSONObject obj = execute(builder, ipRetry);
        try {
            return LoginResult.fromJsonObject(obj);
        } catch (JSONException e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    /////////////////////////////////LOGIN//////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获得可登录（切换）的账号信息。
     *
     * @throws YunException API请求错误。<br>
     */
    public AuthedUsersV1 getLoginUsers(String ssid, String change_userids, boolean keeponline) throws YunException {
        // The argument named keeponline is sent as separating_person_account, and change_userids
        // fills the wps_sids cookie only when non-empty.
        SignReqBuilder builder = create(0);
        builder.addApiAlias("loginUsers");
        builder.addPath("/api/v3/login/users/");
        builder.addParameter("ssid", ssid);
        builder.addParameter("separating_person_account", keeponline);
        if (!TextUtil.isEmpty(change_userids)) {
            builder.addHeader("Cookie", "wps_sids=" + change_userids);
        }
        JSONObject obj = execute(builder, ipRetry);
        try {
            return AuthedUsersV1.fromJsonObject(obj);
        } catch (Exception e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    /**
     * 获得可登录（切换）的账号信息。
     *
     * @param ssid 会话ssid。
     * @param wpssids 过滤规则。
     * @throws YunException API请求错误
     */
    public SwitchUsers getPreLoginUsers(String ssid, String wpssids, String device, String ksoSid, String token)
            throws YunException {
        // Same path and alias as getLoginUsers but parsed into SwitchUsers; wpssids is sent as
        // filterRule and device as check_rule, each only when non-empty.
        SignReqBuilder builder = create(0);
        builder.addApiAlias("loginUsers");
        builder.addPath("/api/v3/login/users/");
        builder.addParameter("ssid", ssid);
        if (!TextUtil.isEmpty(wpssids)) {
            builder.addParameter("filterRule", wpssids);
        }
        if (!TextUtil.isEmpty(device)) {
            builder.addParameter("check_rule", device);
        }

        // When both ksoSid and token are present, two separate Cookie headers are added, one per
        // value, rather than one joined string like the wps_sid=...;wps_sids=... form used
        // elsewhere.
        if (!TextUtil.isEmpty(ksoSid)) {
            builder.addHeader("Cookie", "kso_sid=" + ksoSid);
        }

        if (!TextUtil.isEmpty(token)) {
            builder.addHeader("Cookie", "X-Pop-Token=" + token);
        }

        JSONObject obj = execute(builder, ipRetry);
        try {
            return SwitchUsers.fromJsonObject(obj);
        } catch (Exception e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    public SwitchUsers getPreLoginUsers(String ssid, String wpssids, String ksoSid, String token) throws YunException {
        // Fixes device to second_phone, so this overload always sends check_rule.
        return getPreLoginUsers(ssid, wpssids, "second_phone", ksoSid, token);
    }

    /**
     * 登录。
     *
     * @param ssid 会话ssid。
     * @throws YunException API请求错误。<br>
     */
    public LoginResult login(String ssid) throws YunException {
        // Only the ssid is posted; the reply is parsed into a LoginResult, and a JSONException
        // goes to ThrowHelper.handle.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("login");
        builder.addPath("/api/v3/app/login");
        builder.addBody("ssid", ssid);
        JSONObject obj = execute(builder, ipRetry);
        try {
            return LoginResult.fromJsonObject(obj);
        } catch (JSONException e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    /**
     * 第三方登录后的绑定注册。
     * @param ssid 会话。
     * @throws YunException API请求错误。
     */
    public Session oauthRegister(String ssid) throws YunException {
        return oauthRegister(ssid, "");
    }

    /**
     * 第三方登录后的绑定注册。
     * @param ssid 会话。
     * @throws YunException API请求错误。
     */
    public Session oauthRegister(String ssid, String sids) throws YunException {
        // wps_sids is attached as a cookie only when sids is non-empty; the one-argument overload
        // passes an empty string here.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("oauthRegister");
        builder.addPath("/api/v3/app/oauth/register");
        builder.addBody("ssid", ssid);
        if (!TextUtil.isEmpty(sids)) {
            builder.addHeader("Cookie", "wps_sids=" + sids);
        }
        JSONObject obj = execute(builder, ipRetry);
        // Session.fromJson builds the result from the whole reply, with no catch around it.
        return Session.fromJson(obj);
    }

    /**
     * 第三方绑定注册。
     * @param ssid 会话。
     * @param account 账号。
     * @param country 国家。
     * @param nickname 昵称。
     * @param password  密码。md5。
     * @param verifycode 验证码。
     * @throws YunException API请求错误。
     */
    public Session oauthBindSignup(String ssid, String account, String country,
                                                 String nickname, String password, String verifycode)
            throws YunException {
        // Posts to the general signup path with verifytype fixed to oauth_bind; the verifycode
        // argument is posted under the field name captcha.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("oauthBindSignup");
        builder.addPath("/api/v3/signup");
        builder.addBody("ssid", ssid);
        builder.addBody("account", account);
        builder.addBody("country", country);
        builder.addBody("nickname", nickname);
        builder.addBody("verifytype", "oauth_bind");
        builder.addBody("password", password);
        builder.addBody("captcha", verifycode);
        // The reply is not read; errors surface as exceptions from execute.
        execute(builder, ipRetry);
        return null;
    }

    /**
     * 获取当前用户是否绑定手机号。
     *
     * @throws YunException API请求错误。
     */
    public BindStatus bindStatus(String ssid) throws YunException {
        // Adds no parameters or cookies of its own; the reply is passed to the BindStatus
        // constructor.
        SignReqBuilder builder = create(0);
        builder.addApiAlias("bindStatus");
        builder.addPath("/p/bind/status");
        JSONObject obj = execute(builder, ipRetry);
        return new BindStatus(obj);
    }

    /**
     * 绑定账号与第三方登录。
     *
     * @param ssid 登录第三方，授权成功，返回的会话ID。
     * @param oauthtype 与之关联的第三方登录类型。
     * @param email 邮箱，可为空。
     * @throws YunException API请求错误。<br>
     */
    public void binding(String sessionId, String ssid, String oauthtype, String email) throws YunException {
        // ssid and auth_type are always posted, while the wps_sid cookie and email are added only
        // when non-empty.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("binding");
        builder.addPath("/api/v3/binding");
        builder.addBody("ssid", ssid);
        builder.addBody("auth_type", oauthtype);
        if (!TextUtil.isEmpty(sessionId)) {
            builder.addHeader("Cookie", "wps_sid=" + sessionId);
        }
        if (!TextUtil.isEmpty(email)) {
            builder.addBody("email", email);
        }
        // Calls execute without ipRetry, and the reply is discarded.
        execute(builder);
    }

    ///////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////AUTHCODE////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    public String authCodeLogin(String authCode) throws YunException {
        // The builder comes from StringBuilderHelper.createBuilder, given this instance, 2, an
        // alias and a path, instead of create followed by addApiAlias and addPath.
        SignReqBuilder builder = StringBuilderHelper.createBuilder(this, 2, "authCodeLogin", "/api/authcode/login");
        builder.addBody("auth_code", authCode);
        // Executes the built request object rather than the builder, and returns the whole reply
        // JSON as text via toString.
        JSONObject result = execute(builder.buildRequest());
        return result.toString();
    }

    ///////////////////////////////////////////////////////////////////////////
    ////////////////////////////////Session/////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 短信注册。
     *
     * @param ssid 会话ID。
     * @throws YunException API请求错误。<br>
     */
    public Session smsRegister(String ssid) throws YunException {
        // Posts the ssid and turns the whole reply into a Session with Session.fromJson.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("smsRegisterBySsid");
        builder.addPath("/api/v3/sms/register");
        builder.addBody("ssid", ssid);
        JSONObject obj = execute(builder, ipRetry);
        return Session.fromJson(obj);
    }

    /**
     * 会话跳转。获得用于页面跳转的地址。
     *
     * @param page 页面跳转地址。
     * @throws YunException API请求错误。<br>
     */
    public String sessionRedirect(Session session, String page, long session_effective_time, boolean show_msg) throws YunException {
        // page goes as cb, session_effective_time as expires and show_msg as syncStatus. getWpsSid
        // is called before execute, so a null session fails with NullPointerException before any
        // request is sent.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("sessionRedirect");
        builder.addPath("/p/session/redirect");
        builder.addBody("cb", page);
        builder.addBody("expires", session_effective_time);
        builder.addBody("syncStatus", show_msg);
        builder.addHeader("Cookie", "wps_sid=" + session.getWpsSid());
        // Returns the url field, or an empty string when the reply lacks it.
        return execute(builder, ipRetry).optString("url");
    }
    ///////////////////////////////////////////////////////////////////////////
    ////////////////////////////////CERTIFICATION/////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 查看用户认证状态
     *
     * @param sids 未使用。
     * @throws YunException API请求错误。
     */
    public String certificationStates(String sids) throws YunException {
        // A GET with no parameters; the reply is returned as JSON text rather than parsed into a
        // model.
        SignReqBuilder builder = StringBuilderHelper.createBuilder(this, 0, "getCertification", "/api/certification");
        return execute(builder, ipRetry).toString();
    }

    /**
     * 提交用户认证信息。
     *
     * @param sids 未使用。
     * @param ssid 会话ID。
     * @param recorder 操作记录(log)。
     * @throws YunException API请求错误。
     */
    public String executeCertification(String sids, String ssid, String recorder) throws YunException {
        // Posts ssid, plus from only when recorder is non-empty, and returns the reply as JSON
        // text.
        SignReqBuilder builder = StringBuilderHelper.createBuilder(this, 2, "postCertification", "/api/certification");
        builder.addBody("ssid", ssid);
        if (!TextUtil.isEmpty(recorder)) {
            builder.addBody("from", recorder);
        }
        return execute(builder, ipRetry).toString();
    }

    /**
     * 检查手机号是否可用用于实名认证。
     *
     * @param ssid 未使用。
     * @param phone 手机号码。
     * @throws YunException API请求错误。
     */
    public String checkcertificationLimit(String ssid, String phone) throws YunException {
        // phone is the only parameter added; the reply comes back as JSON text.
        SignReqBuilder builder = StringBuilderHelper.createBuilder(this, 0, "checkCertification", "/api/certification/check");
        builder.addParameter("phone", phone);
        return execute(builder, ipRetry).toString();
    }

    /**
     * 获取登录二次验证的状态。
     *
     * @param verifyUrl 未使用。
     * @throws YunException API请求错误。
     */
    public TwiceVerifyStatusInfo twiceVerifyStatus(String verifyUrl) throws YunException {
        // No parameters are added; the reply is wrapped by the TwiceVerifyStatusInfo constructor.
        SignReqBuilder builder = StringBuilderHelper.createBuilder(this, 0, "twiceVerifyStatus", "/p/signin/login_twice_verify/status");
        JSONObject obj = execute(builder, ipRetry);
        TwiceVerifyStatusInfo result = new TwiceVerifyStatusInfo(obj);
        return result;
    }

    /**
     * 查看未注册账号信息。
     * @param ssid 会话ID。
     * @throws YunException API请求错误。
     */
    public UnRegisterInfo getUnregisterInfo(String ssid) throws YunException {
        // The trailing slash is part of the path, and ssid goes in the query string; the reply is
        // wrapped by the UnRegisterInfo constructor.
        SignReqBuilder builder = StringBuilderHelper.createBuilder(this, 0, "getUnregisterInfo", "/api/v3/oauth/unregister/info/");
        builder.addParameter("ssid", ssid);
        JSONObject obj = execute(builder, ipRetry);
        UnRegisterInfo result = new UnRegisterInfo(obj);
        return result;
    }

    /**
     * 根据ssid获取用户信息。
     *
     * @param ssid 会话ID。
     * @throws YunException API请求错误。
     */
    public String getUserInfoBySSID(String ssid) throws YunException {
        // Uses execute2 and hands back the response body text unparsed; no API alias is set and
        // ipRetry is not passed.
        SignReqBuilder builder = create(0);
        builder.addPath("/api/v3/verify/userinfo");
        builder.addParameter("ssid", ssid);
        try {
            return execute2(builder.buildRequest()).bodyString();
        } catch (IOException e) {
            // analyzeIOException turns the IOException into the exception that is thrown, so
            // callers see that instead of the raw IOException.
            throw ApiRequestResult.analyzeIOException(e);
        }
    }

    /**
     * 获取校验信息。
     *
     * @throws YunException API请求错误。
     */
    public String getVerifyInfo(String ssid) throws YunException {
        // Same execute2 flow as getUserInfoBySSID, against the verify info path.
        SignReqBuilder builder = create(0);
        builder.addPath("/api/v3/verify/info");
        builder.addParameter("ssid", ssid);
        try {
            return execute2(builder.buildRequest()).bodyString();
        } catch (IOException e) {
            throw ApiRequestResult.analyzeIOException(e);
        }
    }

    /**
     * 关联两个账号。
     */
    public String relateAccounts(String ssid1, String ssid2) throws YunException {
        // Posts both ssids to the combine endpoint in the order given and returns the raw body
        // text; no alias is set.
        SignReqBuilder builder = create(2);
        builder.addPath("/api/v3/bind/combine");

        builder.addBody("ssid1", ssid1);
        builder.addBody("ssid2", ssid2);

        try {
            return execute2(builder.buildRequest()).bodyString();
        } catch (IOException e) {
            throw ApiRequestResult.analyzeIOException(e);
        }
    }

    //////////////////////////互联互通新增///////////////////////////////

    /**
     * 获取授权码二维码。
     */
    public String qr(String sessionId, String url, String scene, Integer expireSec) throws YunException {
        // url and scene go as query parameters, with scene under the name channel_id.
        SignReqBuilder builder = StringBuilderHelper.createBuilder(this, 0, "qr", "/api/authcode/qr");
        builder.addParameter("url", url);
        builder.addParameter("channel_id", scene);

        // qrcode_expire_sec is sent only when expireSec is not null; for example, 300 adds
        // qrcode_expire_sec=300, while null omits the parameter.
        if (null != expireSec) {
            builder.addParameter("qrcode_expire_sec", expireSec);
        }

        // The header name is lower-case cookie here, unlike the Cookie used elsewhere in this
        // class; HTTP header names are case-insensitive.
        builder.addHeader("cookie", "wps_sid=" + sessionId);

        try {
            return execute2(builder.buildRequest()).bodyString();
        } catch (IOException e) {
            throw ApiRequestResult.analyzeIOException(e);
        }
    }

    /**
     * 选择登录的用户。<br>
     *
     * @param ssid 会话ID。
     * @param userid 用户id。
     * @param checkType 校验类型，可为空。
     * @throws YunException API请求错误 <br>
     */
    public SelectUserResult selectUser(String ssid, String userid, String checkType) throws YunException {
        // Posts ssid and userid, with check_type only when non-empty; userTfa below always adds
        // check_type.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("selectUser");
        builder.addPath("/api/v3/authed/select_user");
        builder.addBody("ssid", ssid);
        builder.addBody("userid", userid);
        if (!TextUtil.isEmpty(checkType)) {
            builder.addBody("check_type", checkType);
        }
        JSONObject obj = execute(builder, ipRetry);
        try {
            return SelectUserResult.fromJsonObject(obj);
        } catch (JSONException e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    /**
     * 登录用户的二次校验。
     *
     * @param sessionId Cookie中的wps_sid，可为空。
     * @param ssid 会话ID，可为空。
     * @param userid 用户id。
     * @param checkType 校验类型。
     * @throws YunException API请求错误。
     */
    public SelectUserResult userTfa(String sessionId, String ssid, String userid, String checkType) throws YunException {
        // Built with create(0), it sends userid, ssid and check_type as query parameters; ssid and
        // the wps_sid cookie are each included only when non-empty.
        SignReqBuilder builder = create(0);
        builder.addApiAlias("userTfa");
        builder.addPath("/api/v3/login/user/tfa/");
        builder.addParameter("userid", userid);
        if (!TextUtil.isEmpty(ssid)) {
            builder.addParameter("ssid", ssid);
        }
        // check_type is added without an emptiness check, unlike ssid.
        builder.addParameter("check_type", checkType);
        if (!TextUtil.isEmpty(sessionId)) {
            builder.addHeader("Cookie", "wps_sid=" + sessionId);
        }
        JSONObject obj = execute(builder, ipRetry);
        try {
            return SelectUserResult.fromJsonObject(obj);
        } catch (JSONException e) {
            ThrowHelper.handle(e);
            return null;
        }
    }

    /**
     * 一键登录校验，返回ssid。
     *
     * @param appid 应用的ID。
     * @param token 一键登录的token。
     * @throws YunException API请求错误。
     */
    @Deprecated
    public String getSsidByKingLogin(String appid, String token) throws YunException {
        // appid and token are each posted only when non-empty; the reply's ssid field is returned,
        // or an empty string when it is absent.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("kingOnepassVerify");
        builder.addPath("/api/v3/ksyun/onepass/verify");
        if (!TextUtil.isEmpty(appid)) {
            builder.addBody("appid", appid);
        }
        if (!TextUtil.isEmpty(token)) {
            builder.addBody("token", token);
        }
        return execute(builder, ipRetry).optString("ssid");
    }

    /**
     * 一键登录校验，返回ssid。
     *
     * @param appid 应用的ID。
     * @param token 一键登录的token。
     * @throws YunException API请求错误。
     */
    public String getSsidByTencentLogin(String appid, String token) throws YunException {
        // Same flow as getSsidByKingLogin, differing only in alias and path.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("txOnepassVerify");
        builder.addPath("/api/v3/txcloud/onepass/verify");
        if (!TextUtil.isEmpty(appid)) {
            builder.addBody("appid", appid);
        }
        if (!TextUtil.isEmpty(token)) {
            builder.addBody("token", token);
        }
        return execute(builder, ipRetry).optString("ssid");
    }
}
