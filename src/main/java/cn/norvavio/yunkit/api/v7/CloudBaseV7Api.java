/*
 * Base for the v7 cloud API classes. It takes the cloud server from the runtime config under the
 * key "cloud" and falls back to YunConfig.CLOUD_SERVER_CN. It hands out request builders bound to
 * that server, with an empty sign key pair and the service identity "cloud".
 */
package cn.norvavio.yunkit.api.v7;

import cn.norvavio.yunkit.YunConfig;

import cn.norvavio.yunkit.api.ApiSignRequest;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.SignKeyPair;

import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.DataConfigManager;
import unnamed.ServerEndpoint;
import unnamed.StringUtil;
import unnamed.UploadCancelHandle;

public class CloudBaseV7Api extends ApiSignRequest {
    public CloudBaseV7Api() {
    }

    public SignReqBuilder createBuilder(int method) {

        ServerEndpoint serverEndpoint = DataConfigManager.INSTANCE.findConfig("cloud");

        // The fallback is used when no "cloud" endpoint is configured or its URL is empty.
        // createBuilder and getServer each repeat this lookup on every call, so each call sees the
        // config as it stands at that moment.
        String server = YunConfig.CLOUD_SERVER_CN;
        if (serverEndpoint != null) {
            String autoServer = serverEndpoint.url();
            if (!StringUtil.isEmpty(autoServer)) {
                server = autoServer;
            }
        }

        return new SignReqBuilder(server, SignKeyPair.EMPTY, method) {
            @Override
            public String getServiceIdentify() {
                return "cloud";
            }
        };
    }

    @Override
    public String getServer() {
        ServerEndpoint serverEndpoint = DataConfigManager.INSTANCE.findConfig("cloud");
        String server = YunConfig.CLOUD_SERVER_CN;
        if (serverEndpoint != null) {
            String autoServer = serverEndpoint.url();
            if (!StringUtil.isEmpty(autoServer)) {
                server = autoServer;
            }
        }
        return server;
    }

    @Override
    public JSONObject upload(YunRequest apiRequest, UploadCancelHandle callback) throws YunException {
        return super.upload(apiRequest, callback);
    }

    public CloudBaseV7Api(String server) {
        super(server);
    }
}
