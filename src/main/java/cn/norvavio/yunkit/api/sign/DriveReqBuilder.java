/*
 * Builds drive-service requests: both constructors pass the URL or endpoint and the caller's key
 * pair straight to SignReqBuilder, and the service identity is drive.
 */
package cn.norvavio.yunkit.api.sign;

import cn.norvavio.yunkit.model.session.SignKeyPair;

import unnamed.ServerEndpoint;

public class DriveReqBuilder extends SignReqBuilder {
    public DriveReqBuilder(String str, SignKeyPair signKeyPair, int i) {
        super(str, signKeyPair, i);
    }

    @Override
    public String getServiceIdentify() {
        return "drive";
    }

    public DriveReqBuilder(ServerEndpoint serverEndpoint, SignKeyPair signKeyPair, int i) {
        super(serverEndpoint, signKeyPair, i);
    }
}
