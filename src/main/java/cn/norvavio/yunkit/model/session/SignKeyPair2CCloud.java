/*
 * Signs a request with the inherited SignCookie behaviour, bound to a Session, then adds fixed
 * client headers and app and device values from the shared context.
 */
package cn.norvavio.yunkit.model.session;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.YunContext;

import unnamed.YunRequest;
import unnamed.YunRequestBody;

public class SignKeyPair2CCloud extends SignCookie {
    public SignKeyPair2CCloud(Session session) {
        super(session);
    }

    @Override
    public void sign(YunRequest req, YunRequestBody entity, String relativePath, String httpMethod) {
        super.sign(req, entity, relativePath, httpMethod);
        YunContext yunContext = YunConfig.instance().getContext();
        String contentType = getContentType(entity);
        String clientVer = "Android-" + YunConfig.instance().getContext().getAppVersion();
        // Added after super.sign and without a length check, so it is set even when the content
        // type is empty.
        req.addHeader("Content-Type", contentType);
        req.addHeader("AppId", "YOUR_APP_ID");
        req.addHeader("DeviceId", yunContext.getDeviceId());
        req.addHeader("Client-Type", "wps-android");
        req.addHeader("client-ver", clientVer);
    }
}
