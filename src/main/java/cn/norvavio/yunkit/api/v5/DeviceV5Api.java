package cn.norvavio.yunkit.api.v5;

import cn.norvavio.yunkit.api.qing.QingBaseApi;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.util.Base64;
import cn.norvavio.yunkit.util.TextUtil;

import unnamed.YunRequest;

/**
 * Files in a device's folder of the drive.
 */
public class DeviceV5Api extends QingBaseApi {

    /**
     * Builds, without sending, the commit of stored content as a file of the device.
     */
    public YunRequest buildCreateDevice(Session session, long deviceId, String name, long size, String sha1, String store,
                                         String etag, Boolean unlimitedSize, String requestChannel) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 2);
        builder.addApiAlias("createDeviceFile");
        builder.addPath("/api/v5/devices/" + deviceId + "/files");
        builder.addBody("name", name);
        builder.addBody("size", size);
        builder.addBody("sha1", sha1);
        builder.addBody("store", store);
        if (!TextUtil.isEmpty(etag)) {
            builder.addBody("etag", etag);
        }
        if (unlimitedSize != null) {
            builder.addBody("unlimited_size", unlimitedSize);
        }
        if (!TextUtil.isEmpty(requestChannel)) {
            builder.addHeader("x-kso-request-channel", Base64.encodeToString(requestChannel, 2));
        }
        return builder.buildRequest();
    }

    public FileInfoV3 createDeviceFile(Session session, long deviceId, String name, long size, String sha1, String store,
                                       String objectKey, Boolean autoRename) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 2);
        builder.addApiAlias("createDeviceFile");
        builder.addPath("/api/v5/devices/" + deviceId + "/files");
        builder.addBody("name", name);
        builder.addBody("size", size);
        builder.addBody("sha1", sha1);
        builder.addBody("store", store);
        builder.addBody("key", objectKey);
        if (autoRename != null) {
            builder.addBody("auto_rename", autoRename);
        }
        return execute(builder.buildRequest(), FileInfoV3.class);
    }

    /**
     * Sends a request made by buildCreateDevice and parses the answer into tClass.
     */
    public <T extends YunData> T execute(YunRequest request, Class<T> tClass) throws YunException {
        return fromJson(tClass, execute(request));
    }
}
