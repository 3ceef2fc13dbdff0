/*
 * Wraps the account service's third-party and carrier login endpoints: each method fills a
 * SignReqBuilder with an API alias, a path and query or body fields, runs it through the inherited
 * execute, and turns the JSON reply into a Session, a model object or one string field. Most
 * methods get their builder from create(int) and share no state beyond the server passed to the
 * constructor. loginFromThirdParty, wechatAuthInfo and getCompanyAccount build an
 * AccountReqBuilder themselves and attach this object with setModule. Encoding failures and
 * reply-parsing errors go through ThrowHelper.throwYunException, so callers deal with
 * YunException.
 */
package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.api.sign.AccountReqBuilder;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.api.strategy.CancelRooter;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.account.ChinaMobileVerify;
import cn.norvavio.yunkit.model.account.CompanyAccountInfo;
import cn.norvavio.yunkit.model.account.LoginResult;
import cn.norvavio.yunkit.model.account.Passkey;
import cn.norvavio.yunkit.model.account.SmsSafeRegister;
import cn.norvavio.yunkit.model.account.TelecomVerify;
import cn.norvavio.yunkit.model.account.WeChatAuthInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.util.TextUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

import unnamed.ThrowHelper;

/**
 * 只与第三方登陆，操作有关
 */
public class AccountThirdApi extends AccountBaseApi {

    public AccountThirdApi() {
        // Passes a null server up to AccountBaseApi, so the base class decides which server is
        // used.
        this(null);
    }

    public AccountThirdApi(String server) {
        super(server);
    }

    public Session loginFromThirdParty(String server, String utype, String thirdid,
                                       String accessToken, String macKey, boolean skipRegister) throws YunException {
        // Delegates with CancelRooter.DEFAULT_ROOTER, so callers without their own rooter get the
        // shared default.
        return loginFromThirdParty(server, utype, thirdid, accessToken, macKey, skipRegister, CancelRooter.DEFAULT_ROOTER);
    }

    /**
     * 第三方登陆
     */
    public Session loginFromThirdParty(String server, String utype, String thirdid,
                                       String accessToken, String macKey, boolean skipRegister,
                                       CancelRooter rooter) throws YunException {
        // The builder is given the server argument instead of calling create, so this login can
        // target a server other than the one this instance was built with.
        SignReqBuilder builder = new AccountReqBuilder(server, 2);
        builder.setModule(this);
        builder.addApiAlias("loginFromThirdParty");
        builder.addPath("/api/v3/oauth/mobile")
                .addBody("utype", utype)
                .addBody("access_token", accessToken)
                .addBody("thirdid", thirdid)
                .addBody("mac_key", macKey)
                .addBody("skip_register", skipRegister);

        // event
        long startTime = System.currentTimeMillis();
        // Only YunException is caught: a login event is recorded for success and for service
        // failure, and the same exception is rethrown so callers see the original error. Other
        // runtime exceptions escape without any event.
        try {
            Session session = Session.fromJson(execute(builder, true, rooter));
            YunEventRecord.loginSuccess(false, startTime);
            return session;
        } catch (YunException e) {
            YunEventRecord.loginFail(false, startTime, e);
            throw e;
        }
    }

    /**
     * 请求第三方登陆url
     *
     * @param engine 第三方登陆类型
     */
    public String getThirdPartyLoginUrl(String engine) throws YunException {
        // Null extra and callback are skipped by the isEmpty checks below, so this sends only the
        // four fixed parameters plus utype.
        return getThirdPartyLoginUrl(engine, null, null);
    }

    /**
     * 指定扩展参数来请求登陆url，需要指定成功登陆后回跳宿主App的载体callback
     */
    public String getThirdPartyLoginUrl(String engine, String extra, String callback) throws YunException {
        // An empty ssid fails the isEmpty check in the four-argument overload, so no ssid
        // parameter is sent.
        return getThirdPartyLoginUrl(engine, extra, callback, "");
    }

    /**
     * 指定扩展参数来请求登陆url，需要指定成功登陆后回跳宿主App的载体callback
     */
    public String getThirdPartyLoginUrl(String engine, String extra, String callback, String ssid) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getThirdPartyLoginUrl");
        builder.addPath("/api/v3/oauth/url")
                .addParameter("keeponline", "1")
                .addParameter("lt", "applogin")
                .addParameter("wpsmobile", "true")
                .addParameter("utype", engine);
        // The caller's extra value travels under the parameter name "action", not "extra".
        if (!TextUtil.isEmpty(extra)) {
            builder.addParameter("action", extra);
        }
        if (!TextUtil.isEmpty(callback)) {
            builder.addParameter("cb", callback);
        }
        if (!TextUtil.isEmpty(ssid)) {
            // The ssid is URL-encoded by hand only when YunConfig reports the oversea version;
            // otherwise it is passed to addParameter unchanged.
            if (YunConfig.instance().isOverseaVersion()) {
                try {
                    ssid = URLEncoder.encode(ssid, "UTF-8");
                } catch (Exception e) {
                    ThrowHelper.throwYunException(e);
                    // Reached only if throwYunException returns normally instead of throwing.
                    return null;
                }
            }
            builder.addParameter("ssid", ssid);
        }
        // optString returns an empty string when the reply has no "url" field, so callers get ""
        // rather than null in that case.
        return execute(builder, false).optString("url");
    }

    /**
     * 请求浏览器使用的第三方登陆url，固定扩展参数 cross=1
     */
    public String getThirdPartyLoginUrlForBrowser(String engine, String callback) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getThirdPartyLoginUrlForBrowser");
        // The query string is written straight into the path, so the order of the addPath calls is
        // the order of the URL pieces. engine is appended without encoding, so it must already be
        // URL-safe.
        builder.addPath("/p/oauth/url?keeponline=1&lt=applogin&utype=")
                .addPath(engine);
        if (!TextUtil.isEmpty(callback)) {
            try {
                builder.addPath("&cb=" + URLEncoder.encode(callback, "UTF-8"));
            } catch (Exception e) {
                ThrowHelper.throwYunException(e);
                return null;
            }
        }
        // Appended last and already percent-encoded, so the server receives extra as "cross=1"
        // once the query is decoded.
        builder.addPath("&extra=cross%3D1");
        return execute(builder, false).optString("url");
    }

    /**
     * 指定扩展参数来请求登陆url，需要指定成功登陆后回跳宿主App的载体callback
     */
    public String getThirdPartyLoginUrlForBrowser(String engine, String callback, String extra) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getThirdPartyLoginUrlForBrowser");
        builder.addPath("/p/oauth/url?keeponline=1&lt=applogin&utype=")
                .addPath(engine);
        if (!TextUtil.isEmpty(callback)) {
            try {
                builder.addPath("&cb=" + URLEncoder.encode(callback, "UTF-8"));
            } catch (Exception e) {
                ThrowHelper.throwYunException(e);
                return null;
            }
        }
        try {
            // Unlike callback, extra is encoded with no emptiness check, so a null extra fails
            // here. Pass "" to send an empty extra.
            builder.addPath("&extra=" + URLEncoder.encode(extra, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            ThrowHelper.throwYunException(e);
            return null;
        }
        return execute(builder, false).optString("url");
    }

    /**
     * 获取第三方登陆会话
     */
    public Session getOauthExchange(String exchange) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getOauthExchange");
        // The exchange code is appended as a raw path segment with no encoding.
        builder.addPath("/api/oauth/exchange/").addPath(exchange);
        return Session.fromJson(execute(builder, false));
    }

    /**
     * 交换第三方登陆认证以获取账号会话
     */
    public Session getExchange(String exchange) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getExchange");
        builder.addPath("/api/session/exchange/").addPath(exchange);
        // Same pattern as getOauthExchange, but against the session exchange path. Both parse the
        // reply with Session.fromJson.
        return Session.fromJson(execute(builder, false));
    }

    /**
     * 交换App登陆凭证以获取登陆结果
     *
     * @param exchange 登陆凭证
     * @param wpsSids  作为Cookie发送的wps_sids
     */
    public LoginResult getAppExchange(String exchange, String wpsSids) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getExchange");
        // wps_sids is sent as a Cookie header rather than a body field. A null wpsSids is
        // concatenated as the text "null".
        builder.addHeader("Cookie", "wps_sids=" + wpsSids);
        builder.addPath("/api/v3/session/app_exchange/");
        builder.addPath(exchange);
        JSONObject jsonObject = execute(builder, false);
        try {
            // Any parse error from LoginResult is rethrown as a YunException, so the null return
            // is reached only if the helper does not throw.
            return LoginResult.fromJsonObject(jsonObject);
        } catch (Exception e) {
            ThrowHelper.throwYunException(e);
            return null;
        }
    }

    /**
     * 根据第三方授权码校验，得到WPS帐号会话
     *
     * @param utype 第三方登陆类型
     * @param code  授权码
     * @param ssid  WPS帐号授权会话
     * @param state 状态参数
     * @param from  appkey
     * @return ssid
     */
    public String oauthVerify(String utype, String code, String ssid,
                              String state, String from) throws YunException {
        SignReqBuilder builder = create(2);
        builder.addApiAlias("oauthVerify");
        builder.addPath("/api/v3/oauth/verify")
                .addBody("utype", utype)
                .addBody("code", code);
        // ssid, state and from are optional: null or empty values are left out of the body
        // entirely instead of being sent blank.
        if (!TextUtil.isEmpty(ssid)) {
            builder.addBody("ssid", ssid);
        }
        if (!TextUtil.isEmpty(state)) {
            builder.addBody("state", state);
        }
        if (!TextUtil.isEmpty(from)) {
            builder.addBody("from", from);
        }
        // keeponline is always sent as 1 regardless of the arguments. The reply's "ssid" is
        // returned, or "" if it is absent.
        builder.addBody("keeponline", 1);
        return execute(builder).optString("ssid");
    }

    /**
     * 将第三方账号绑定到wps_sid对应的账号
     */
    public String bindAccount(String wpsSid, String thirdPartySite, String thirdId, String accessToken, String macKey) throws YunException {
        SignReqBuilder builder = create(2);
        builder.addApiAlias("bindAccount");
        builder.addPath("/api/v3/oauth/bind")
                .addBody("wps_sid", wpsSid)
                .addBody("utype", thirdPartySite)
                .addBody("access_token", accessToken)
                .addBody("thirdid", thirdId)
                .addBody("mac_key", macKey);
        // Returns the reply's "result" field as text, or "" if the field is missing.
        return execute(builder, true).optString("result");
    }

    /**
     * 根据微信授权code，获取access_token
     *
     * @param appId appid
     * @param code  微信授权码
     */
    public WeChatAuthInfo wechatAuthInfo(String appId, String code) throws YunException {
        // Uses getServer() with a directly built AccountReqBuilder instead of create(0), so this
        // call always targets this instance's configured server.
        SignReqBuilder builder = new AccountReqBuilder(getServer(), 0);
        builder.setModule(this);
        builder.addApiAlias("wechatAuthInfo");
        builder.addPath("/api/v3/dev/oauth/wechat/accesstoken")
                .addParameter("appid", appId)
                .addParameter("code", code);
        return WeChatAuthInfo.fromJsonObject(execute(builder));
    }

    /**
     * 根据ssid获取passkey
     */
    public Passkey getPasskey(String passkey) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getPasskey");
        builder.addPath("/api/v3/passkey")
                .addParameter("ssid", passkey);
        // The argument named passkey is sent as the "ssid" query parameter.
        return Passkey.fromJsonObject(execute(builder));
    }

    /**
     * 根据ssid获取passkey，可指定账号
     */
    public Passkey getPasskey(String passkey, String account) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getPasskey");
        builder.addPath("/api/v3/passkey")
                .addParameter("ssid", passkey);
        // account is added only when non-empty, so with an empty account this sends the same
        // request as the single-argument overload.
        if (!TextUtil.isEmpty(account)) {
            builder.addParameter("account", account);
        }
        return Passkey.fromJsonObject(execute(builder));
    }

    /**
     * 获取中移动认证token校验结果，得到WPS帐号会话
     */
    public String chinaMobileVerify(String ssid, String cmToken, boolean keeponline, String from, String appid)
            throws YunException {
        // Differs from the four-argument overload only by also sending appid. Both return the ssid
        // field parsed by ChinaMobileVerify.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("chinaMobileVerify");
        builder.addPath("/api/v3/chinamobile/verify")
                .addBody("ssid", ssid)
                .addBody("cm_token", cmToken)
                .addBody("keeponline", 1)
               .addBody("from", from)
                .addBody("appid", appid)
        ;
        return ChinaMobileVerify.fromJsonObject(execute(builder)).ssid;
    }

    /**
     * 中国移动 Token 代登录
     * @return 返回ssid
     */
    public String chinaMobileVerify(String ssid, String cmToken, boolean keeponline, String from)
            throws YunException {
        SignReqBuilder builder = create(2);
        builder.addApiAlias("chinaMobileVerify");
        builder.addPath("/api/v3/chinamobile/verify")
                .addBody("ssid", ssid)
                .addBody("cm_token", cmToken)
                .addBody("keeponline", 1)
                .addBody("from", from);
        return ChinaMobileVerify.fromJsonObject(execute(builder)).ssid;
    }

    /**
     * 获取电信认证token校验结果，得到WPS帐号会话
     */
    public String telecomVerify(String accessToken, String authCode) throws YunException {
        SignReqBuilder builder = create(2);
        builder.addApiAlias("telecomVerify");
        builder.addPath("/api/v3/chinanet/verify")
                .addBody("access_code", accessToken)
                .addBody("auth_code", authCode);
        return TelecomVerify.fromJsonObject(execute(builder)).ssid;
    }

    public SmsSafeRegister smsRegister(String registerKey) throws YunException {
        // An empty wpsSids skips the Cookie header in the overload below.
        return smsRegister(registerKey, "");
    }

    public SmsSafeRegister smsRegister(String registerKey, String wpsSids) throws YunException {
        SignReqBuilder builder = create(2);
        builder.addApiAlias("smsRegister");

        builder.addPath("/api/v3/app/sms/register")
                .addBody("ssid", registerKey);
        // The Cookie header is attached only when wpsSids is non-empty, so registration also works
        // without an existing session cookie.
        if (!TextUtil.isEmpty(wpsSids))
            builder.addHeader("Cookie", "wps_sids=" + wpsSids);
        return SmsSafeRegister.fromJsonObject(execute(builder));
    }

    public SmsSafeRegister smsSafeRegister(String registerKey, String nickName, String password) throws YunException {
        return smsSafeRegister(registerKey, nickName, password, "");
    }

    /**
     * Sends the register key as "ssid" together with the chosen nickname and password, and
     * attaches the wps_sids cookie only when one is given.
     */
    public SmsSafeRegister smsSafeRegister(String registerKey, String nickName, String password, String wpsSids) throws YunException {
        SignReqBuilder builder = create(2);
        builder.addApiAlias("smsSafeRegister");
        builder.addPath("/api/v3/app/sms/safe_register")
                .addBody("ssid", registerKey)
                .addBody("nickname", nickName)
                .addBody("password", password);
        if (!TextUtil.isEmpty(wpsSids))
            builder.addHeader("Cookie", "wps_sids=" + wpsSids);
        return SmsSafeRegister.fromJsonObject(execute(builder));
    }

    /**
     * 根据管理员id，获取托管的company_id与key
     *
     * @param managerId 管理员id
     */
    public CompanyAccountInfo getCompanyAccount(String managerId) throws YunException {
        // Built directly from getServer() like wechatAuthInfo. The manager id is sent as the
        // "userid" query parameter.
        SignReqBuilder builder = new AccountReqBuilder(getServer(), 0);
        builder.setModule(this);
        builder.addApiAlias("companyAccount");

        // get params
        builder.addPath("/api/v3/dev/company/account")
                .addParameter("userid", managerId);

        return CompanyAccountInfo.fromJsonObject(execute(builder));
    }
}
