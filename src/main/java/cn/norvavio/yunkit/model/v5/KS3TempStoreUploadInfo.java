package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.qing.KS3UploadAuthInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where to upload a temporary file, and the key it will be known by.
 */
public class KS3TempStoreUploadInfo extends YunData {
    public final String key;
    public final KS3UploadAuthInfo authInfo;

    /**
     * key is required; the authorization is in "put_auth", with optional "headers".
     */
    public KS3TempStoreUploadInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        key = jsonObject.getString("key");
        authInfo = KS3UploadAuthInfo.fromJsonObject(jsonObject.getJSONObject("put_auth"), jsonObject.optJSONObject("headers"));
    }
}
