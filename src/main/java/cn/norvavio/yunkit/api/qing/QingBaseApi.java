package cn.norvavio.yunkit.api.qing;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.YunContext;
import cn.norvavio.yunkit.api.ApiSignRequest;
import cn.norvavio.yunkit.api.sign.DriveReqBuilder;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.session.SignKeyPair;

import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.DataConfigManager;
import unnamed.KeyPairProvider;
import unnamed.ServerEndpoint;

/**
 * Base of the drive ("qing") APIs: builders for the drive and roaming servers, signed with a key
 * pair the caller picks.
 */
public class QingBaseApi extends ApiSignRequest {

    public QingBaseApi() {
        super();
    }

    /**
     * A registered "drive" entry wins over YunConfig's drive server.
     */
    @Override
    public String getServer() {
        ServerEndpoint drive = DataConfigManager.INSTANCE.findConfig("drive");
        return drive != null ? drive.url() : YunConfig.instance().getQingServer();
    }

    public SignReqBuilder createBuilder(SignKeyPair keyPair, int requestType) {
        ServerEndpoint drive = DataConfigManager.INSTANCE.findConfig("drive");
        SignReqBuilder builder = drive != null ? new DriveReqBuilder(drive, keyPair, requestType)
                : new DriveReqBuilder(getServer(), keyPair, requestType);
        builder.setModule(this);
        return builder;
    }

    public SignReqBuilder createRoamingBuilder(SignKeyPair keyPair, int requestType) {
        ServerEndpoint roaming = DataConfigManager.INSTANCE.findConfig("roaming");
        SignReqBuilder builder = roaming != null ? new DriveReqBuilder(roaming, keyPair, requestType)
                : new DriveReqBuilder(YunConfig.ROAMING_SERVER_CN, keyPair, requestType);
        builder.setModule(this);
        return builder;
    }

    /**
     * The v5 key pair of the context's provider with the session id; without a provider, the
     * session's own key pair.
     */
    public SignKeyPair getKeyPairV5(Session session) {
        YunContext context = YunConfig.instance().getContext();
        KeyPairProvider provider = context != null ? context.getKeyPairProvider() : null;
        if (provider == null) {
            return session != null ? session.getKeyPair() : null;
        }
        return new SignKeyPair(provider.getAccessKeyV5(), provider.getSecretKeyV5(),
                session != null ? session.getWpsSid() : "");
    }

    /**
     * Sends a request made by a build* method.
     */
    public JSONObject call(YunRequest request) throws YunException {
        return execute(request);
    }
}
