package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * S3-style upload credentials, together with the bucket, object key and expiry they apply to.
 */
public class S3AuthInfo extends YunData {

    private static final long serialVersionUID = 1474446185273282521L;

    @Exported
    @SerializedKey("accesskey")
    public String accesskey;
    @Exported
    @SerializedKey("secretkey")
    public String secretkey;
    @Exported
    @SerializedKey("sessiontoken")
    public String sessiontoken;
    @Exported
    @SerializedKey("bucket")
    public String bucket;
    @Exported
    @SerializedKey("expires")
    public long expires;
    @Exported
    @SerializedKey("key")
    public String key;
    @Exported
    @SerializedKey("region")
    public String region;
    @Exported
    @SerializedKey("uploadhost")
    public String uploadhost;

    /**
     * accesskey, secretkey, sessiontoken, bucket, expires and key are required and throw
     * JSONException if absent. region and uploadhost fall back to empty strings.
     */
    public S3AuthInfo(JSONObject data) throws JSONException {
        super(data);
        this.accesskey = data.getString("accesskey");
        this.secretkey = data.getString("secretkey");
        this.sessiontoken = data.getString("sessiontoken");
        this.bucket = data.getString("bucket");
        this.expires = data.getLong("expires");
        this.key = data.getString("key");
        this.region = data.optString("region");
        this.uploadhost = data.optString("uploadhost");


    }

    public static S3AuthInfo fromJsonObject(JSONObject data) throws JSONException {
        return new S3AuthInfo(data);
    }

    /**
     * Builds from values, passing YunData.EMPTY_JSON as the source object.
     */
    public S3AuthInfo(String accesskey, String secretkey, String sessiontoken, String bucket, long expires, String key, String region, String uploadhost) {
        super(YunData.EMPTY_JSON);
        this.accesskey = accesskey;
        this.secretkey = secretkey;
        this.sessiontoken = sessiontoken;
        this.bucket = bucket;
        this.expires = expires;
        this.key = key;
        this.region = region;
        this.uploadhost = uploadhost;
    }
}
