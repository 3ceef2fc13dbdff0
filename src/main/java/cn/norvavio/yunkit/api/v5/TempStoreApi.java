package cn.norvavio.yunkit.api.v5;

import cn.norvavio.yunkit.api.qing.QingBaseApi;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.KS3BlockUploadInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.v5.KS3TempStoreUploadInfo;
import cn.norvavio.yunkit.util.Base64;
import cn.norvavio.yunkit.util.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThrowHelper;

/**
 * The temporary store: files kept for a short time under a key, outside the user's drive.
 */
public class TempStoreApi extends QingBaseApi {

    public KS3TempStoreUploadInfo uploadRequest(Session session, String tempUrl, boolean useChecksum, boolean isMobile)
            throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 2);
        builder.addApiAlias("tempStoreUploadRequest");
        builder.addPath("/api/v5/tempstore/upload");
        builder.addBody("url", tempUrl);
        builder.addBody("checksum", useChecksum);
        builder.addBody("mobile", isMobile);
        JSONObject json = execute(builder.buildRequest());
        try {
            return new KS3TempStoreUploadInfo(json);
        } catch (JSONException e) {
            ThrowHelper.throwYunJsonException(json, e);
            return null;
        }
    }

    /**
     * The key may be sent Base64 encoded, for keys that are not safe in a query.
     */
    public String getDownloadUrl(Session session, String id, String customExt, String key, boolean base64Key)
            throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 0);
        builder.addApiAlias("tempStoreDownloadUrl");
        builder.addPath("/api/v5/tempstore/" + id + "/download");
        if (!TextUtil.isEmpty(customExt)) {
            builder.addParameter("ext", customExt);
        }
        if (!TextUtil.isEmpty(key)) {
            builder.addParameter("key", base64Key ? Base64.encodeToString(key, 2) : key);
        }
        return execute(builder.buildRequest()).optString("url");
    }

    public KS3BlockUploadInfo requestKs3BlockInfo(Session session, String objectKey, String action, String uploadId,
                                                  String contentType, int blockIndex) throws YunException {
        SignReqBuilder builder = createBuilder(getKeyPairV5(session), 2);
        builder.addApiAlias("tempStoreKs3Block");
        builder.addPath("/api/v5/tempstore/ks3/multipart");
        builder.addBody("object_key", objectKey);
        builder.addBody("action", action);
        builder.addBody("upload_id", uploadId);
        builder.addBody("content_type", contentType);
        builder.addBody("part_number", blockIndex);
        return KS3BlockUploadInfo.fromJsonObject(execute(builder.buildRequest()));
    }
}
