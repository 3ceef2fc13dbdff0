/*
 * Calls the account service's oversea passkey, authorised-user and OAuth endpoints. Each method
 * builds a SignReqBuilder, adds the path and optional fields, and parses the JSON reply into
 * AuthedUsers, Passkey or Session. getPasskey, oauthVerify and webOauthVerify choose their server
 * first: in the oversea version with an empty passkey, they use the URL of the "UNKNOWN" serving
 * in the "account" data config. Otherwise they use create's default server. The ipRetry field is
 * passed as execute's second argument in several calls.
 */
package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.account.AuthedUsers;
import cn.norvavio.yunkit.model.account.Passkey;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.util.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseSignApi;
import unnamed.DataConfigManager;
import unnamed.Endpoint;
import unnamed.ThrowHelper;

class OverseaAccountApiImpl extends BaseSignApi {

    /**
     * Never reassigned in this class, so every execute call that passes it passes false.
     */
    private boolean ipRetry = false;

    public OverseaAccountApiImpl() {
    }

    public OverseaAccountApiImpl(String server) {
        super(server);
    }

    /**
     * 获取已授权的用户
     *
     * @param passKey passkey
     * @param usertype 作为country参数发送
     * @return Authed Users
     * @throws YunException
     */
    public AuthedUsers getAuthedUsers(String passKey, String usertype) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("getAuthedUsers");
        builder.addPath("/api/v3/authed/users/")
                .addParameter("ssid", passKey);
        if (!TextUtil.isEmpty(usertype)) {
            // usertype is sent as the "country" query parameter, and only when it is non-empty.
            builder.addParameter("country", usertype);
        }
        JSONObject jsonObject = execute(builder,ipRetry);
        try {
            return AuthedUsers.fromJsonObject(jsonObject);
        } catch (JSONException e) {
            // A JSON parse failure is turned into a YunException. null is returned only if the
            // helper does not throw.
            ThrowHelper.throwYunException(e);
        }
        return null;
    }

    public Passkey getPasskey(String passkey,String usertype) throws YunException {
        SignReqBuilder builder = null;
        // With no passkey there is no session to route by, so the oversea build sends the request
        // to the "UNKNOWN" account serving. A missing config or serving, or a wrong type, fails
        // inside the try and becomes a YunException.
        if (YunConfig.instance().isOverseaVersion() && TextUtil.isEmpty(passkey)) {
            try {
                Endpoint endpoint = (Endpoint) DataConfigManager.INSTANCE.findConfig("account").getServings().get("UNKNOWN");
                builder = create(endpoint.getUrl(), 0);
            } catch (Exception e) {
                ThrowHelper.throwYunException(e);
                return null;
            }
        } else {
            builder = create(0);
        }
        builder.addPath("/api/v3/passkey")
                .addParameter("ssid", passkey);
        if (!TextUtil.isEmpty(usertype)) {
            // usertype is sent under the name "account" here, but as "country" in getAuthedUsers.
            builder.addParameter("account", usertype);
        }
        return Passkey.fromJsonObject(execute(builder));
    }

    /**
     * 获取新的登录凭证
     */
    public Session oauthRegister(String passkey, String country) throws YunException {
        SignReqBuilder builder = create(2);
        builder.addApiAlias("oauthRegister");
        builder.addPath("/api/v3/app/oauth/register")
                .addBody("ssid", passkey);
        // country is optional and is left out of the body when empty. The reply is parsed directly
        // as a new Session.
        if (!TextUtil.isEmpty(country)) {
            builder.addBody("country", country);
        }
        return Session.fromJson(execute(builder,ipRetry));
    }

    /**
     * 第三方登陆
     */
    public Passkey oauthVerify(String passkey, String usertype, String accessToken, String thirdId, String macKey, String appId, String from) throws YunException {
        SignReqBuilder builder = null;
        // Same endpoint choice as getPasskey: an empty passkey in the oversea build goes to the
        // "UNKNOWN" serving URL.
        if (YunConfig.instance().isOverseaVersion() && TextUtil.isEmpty(passkey)) {
            try {
                Endpoint endpoint = (Endpoint) DataConfigManager.INSTANCE.findConfig("account").getServings().get("UNKNOWN");
                builder = create(endpoint.getUrl(), 2);
            } catch (Exception e) {
                ThrowHelper.throwYunException(e);
                return null;
            }
        } else {
            builder = create(2);
        }
        builder.addApiAlias("oauthVerify");
        builder.addPath("/api/v3/app/oauth/verify");
        // ssid is sent only when a passkey exists, which is also the case where create(2)'s
        // default server is used.
        if (!TextUtil.isEmpty(passkey)) {
            builder.addBody("ssid", passkey);
        }
        builder.addBody("utype", usertype)
                .addBody("access_token", accessToken);
        if (!TextUtil.isEmpty(thirdId)) {
            builder.addBody("thirdid", thirdId);
        }
        if (!TextUtil.isEmpty(macKey)) {
            builder.addBody("mac_key", macKey);
        }
        if (!TextUtil.isEmpty(appId)) {
            builder.addBody("app_id", appId);
        }
        if (!TextUtil.isEmpty(from)) {
            builder.addBody("from", from);
        }
        // keeponline is fixed at 1, and the reply is read as a Passkey rather than a Session.
        builder.addBody("keeponline", 1);
        return Passkey.fromJsonObject(execute(builder,ipRetry));
    }

    /**
     * web第三方登陆授权
     */
    public Passkey webOauthVerify(String passkey, String usertype, String code, String tonken) throws YunException {
        SignReqBuilder builder = null;
        if (YunConfig.instance().isOverseaVersion() && TextUtil.isEmpty(passkey)) {
            try {
                Endpoint endpoint = (Endpoint) DataConfigManager.INSTANCE.findConfig("account").getServings().get("UNKNOWN");
                builder = create(endpoint.getUrl(), 2);
            } catch (Exception e) {
                ThrowHelper.throwYunException(e);
                return null;
            }
        } else {
            builder = create(2);
        }
        builder.addApiAlias("webOauthVerify");
        builder.addPath("/api/v3/oauth/verify");
        if (!TextUtil.isEmpty(passkey)) {
            builder.addBody("ssid", passkey);
        }
        builder.addBody("utype", usertype)
                .addBody("state", code);
        if (!TextUtil.isEmpty(tonken)) {
            builder.addBody("token", tonken);
        }
        // verifytype is fixed to "oauth_bind", so this call is always an OAuth bind check.
        builder.addBody("verifytype", "oauth_bind")
                .addBody("keeponline", 1);
        return Passkey.fromJsonObject(execute(builder,ipRetry));
    }
}
