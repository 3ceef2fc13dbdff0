/*
 * Login and session calls against the account service. Most methods build a signed request with
 * create(...), add an alias, a path, headers or a body, execute it, and read one field of the
 * reply. login encrypts the password with the builder's secret key. On success it stores the
 * returned uzone in DataConfigManager and pushes it to each registered config while holding the
 * manager's lock, recording a success or failure event either way. checkSession and connectors
 * skip the configured host: the first calls the "UNKNOWN" endpoint of the account config, the
 * second sends an unsigned request to a caller-given address.
 */
package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.api.sign.AccountNotSignReqBuilder;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.api.strategy.CancelRooter;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.account.CheckSession;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.util.Codec;

import org.json.JSONObject;

import java.util.Collection;

import unnamed.ConfigEntry;
import unnamed.DataConfigManager;
import unnamed.ThrowHelper;
import unnamed.Endpoint;

/**
 * 账号登录相关相关接口
 */
public class AccountLoginApi extends AccountBaseApi {

    /**
     * Defaults to true; only the boolean constructor changes it, and it affects only
     * checkServerConnected and login, the two calls that pass it to execute.
     */
    private boolean ipRetry = true;

    public AccountLoginApi(String server) {
        super(server);
    }

    public AccountLoginApi(boolean ipRetry) {
        super();
        this.ipRetry = ipRetry;
    }

    public AccountLoginApi() {
        this(null);
    }

    /**
     * 检测服务是否联通
     */
    public String checkServerConnected() throws YunException {
        return checkServerConnected(CancelRooter.DEFAULT_ROOTER);
    }

    public String checkServerConnected(CancelRooter cancelRooter) throws YunException {

        SignReqBuilder builder = create(0);
        builder.addApiAlias("checkServerConnected");
        builder.addPath("/api/server_ok");

        JSONObject json = execute(builder, ipRetry, cancelRooter);
        return json.optString("result");
    }

    public CheckSession checkSession(String sid) throws YunException {
        try {
            // Throws if the "account" config or its "UNKNOWN" serving is missing, or if the
            // serving is not an Endpoint; the catch below handles all of these.
            String host = ((Endpoint) DataConfigManager.INSTANCE.findConfig("account").getServings().get("UNKNOWN")).getUrl();
            SignReqBuilder builder = create(host, 2);
            builder.addApiAlias("checkSession");
            builder.addPath("/p/auth/check");
            builder.addBody("with_comes_from", Boolean.FALSE);
            // The session is sent as the wps_sid cookie, not as a signed parameter.
            builder.addHeader("Cookie", "wps_sid=" + sid);
            return fromJson(CheckSession.class, execute(builder));
        } catch (Exception e) {
            // Any failure, including a missing config, goes to the helper; null is returned only
            // if the helper comes back without throwing.
            ThrowHelper.throwYunException(e);
        }
        return null;
    }

    public String connectors(String ip, String sid, String clientType, String ver) throws YunException {
        // The ip argument is used as the host, and the empty key pair comes with a builder that
        // does not sign.
        SignReqBuilder builder = new AccountNotSignReqBuilder(ip, AccountQueryApi.EMPTY_KEYPAIR, 0);
        String chan = YunConfig.instance().getContext().getAppVersion();
        // An app version of "1.2" gives the header value "Android-1.2".
        String clientVer = "Android" + "-" + chan;
        String clientChan = "unknown";
        builder.addPath("/api/v1/connectors");
        builder.addHeader("Cookie", "wps_sid=" + sid);
        builder.addHeader("client-ver", clientVer);
        builder.addHeader("client-chan", clientChan);
        builder.addHeader("Cookie", "wps_sid=" + sid);
        builder.addHeader("Client-Type", "mobile");
        builder.addParameter("protocol", clientType);
        JSONObject jsonObject = execute(builder);
        // Returns the raw reply JSON as text rather than a model.
        return jsonObject.toString();
    }

    public Session login(String account, String passwd) throws YunException {
        return login(account, passwd, CancelRooter.DEFAULT_ROOTER);
    }

    public String logoutReason(String token) throws YunException {
        // Signs with an explicit pair built from YunConfig rather than the builder's default.
        SignReqBuilder builder = create(getKeyPair(), 0);
        builder.addApiAlias("logoutReason");
        builder.addPath("/api/v3/session/logout/reason");
        builder.addHeader("Cookie", "wps_sid=" + token);
        JSONObject json = execute(builder);
        String reason = json.optString("logout_reason");
        return reason;
    }

    public void loginOut(String token) throws YunException {
        SignReqBuilder builder = create(3);
        builder.addApiAlias("loginOut");
        // The session token is encrypted with the same secret key that signs the request and
        // becomes part of the URL path.
        String encString = Codec.encrypt(token, builder.getKeyPair().getSecretKey());
        // A null ciphertext turns into an empty segment, leaving the path as just "/api/session/".
        if (encString == null) {
            encString = "";
        }
        // Needed because the ciphertext is appended as a path segment at the next lines.
        encString = encString.replace("\n", ""); // 不能有换行
        builder.addPath("/api/session/");
        builder.addPath(encString);
        execute(builder);
    }

    public Session login(String account, String passwd, CancelRooter cancelRooter) throws YunException {
        SignReqBuilder builder = create(2);
        builder.addApiAlias("login");
        String encPass = Codec.encrypt(passwd, builder.getKeyPair().getSecretKey());
        builder.addPath("/api/signin");
        builder.addBody("account", account);
        builder.addBody("password", encPass);
        builder.addBody("encrypt", Boolean.TRUE);
        // Start time passed to the event record for both the success and the failure case.
        long s = System.currentTimeMillis();
        try {
            JSONObject jsonObject = execute(builder, ipRetry, cancelRooter);
            Session session = Session.fromJson(jsonObject);
            DataConfigManager manager = DataConfigManager.INSTANCE;
            String uzone = session.getUzone();
            // 保存新的 uzone 并同步给所有已注册的配置
            synchronized (manager) {
                manager.uzone = uzone;
                for (ConfigEntry item : (Collection<ConfigEntry>) manager.configs.values()) {
                    // Null entries in the config map are skipped.
                    if (item != null) {
                        item.config.onUpdate(manager.uzone);
                    }
                }
            }
            YunEventRecord.loginSuccess(false, s);
            return session;
        } catch (YunException e) {
            YunEventRecord.loginFail(false, s, e);
            throw e;
        }
    }
}
