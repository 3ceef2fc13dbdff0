/*
 * Builds signed requests for the account service and gives each one a host header. Two
 * constructors use the shared KEY_PAIR, and the others take the caller's key pair. URL-based
 * constructors parse the host from the string, while endpoint-based ones copy it from the
 * endpoint.
 */
package cn.norvavio.yunkit.api.sign;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.session.SignKeyPair;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.DataConfigManager;
import unnamed.ServerEndpoint;

public class AccountReqBuilder extends SignReqBuilder {
    /**
     * Created once, at class initialisation, from the configured access id and secret key.
     */
    public static final SignKeyPair KEY_PAIR = new SignKeyPair(YunConfig.instance().getAccessId(), YunConfig.instance().getSecretKey());

    public AccountReqBuilder(String str, int i) {
        super(str, KEY_PAIR, i);
        try {
            addHeader("host", new URL(str).getHost());
        } catch (MalformedURLException e) {
            YunLog.getInstance().e(e, "init");
            DataConfigManager manager = DataConfigManager.INSTANCE;
            if (manager.findConfig("account") != null) {
                addHeader("host", manager.findConfig("account").host());
            }
        }
    }

    private void addServerHeader(String str) {
        try {
            addHeader("host", new URL(str).getHost());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getServiceIdentify() {
        return "account";
    }

    public AccountReqBuilder(ServerEndpoint serverEndpoint, int i) {
        super(serverEndpoint, KEY_PAIR, i);
        addHeader("host", serverEndpoint.host());
    }

    public AccountReqBuilder(ServerEndpoint serverEndpoint, SignKeyPair signKeyPair, int requestWriter) {
        super(serverEndpoint, signKeyPair, requestWriter);
        addHeader("host", serverEndpoint.host());
    }

    public AccountReqBuilder(String str, SignKeyPair signKeyPair, int i) {
        super(str, signKeyPair, i);
        addServerHeader(str);
    }
}
