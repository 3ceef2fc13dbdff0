/*
 * Carries what an upload needs: access key, secret key, session token, bucket, expiry, object key,
 * region and upload host. It is built from values or parsed from JSON that may wrap the fields in
 * "uptoken". The fields are public and not final, so callers can change them after construction.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class S3UploadAuthInfo extends YunData {

    private static final long serialVersionUID = 1474446185273282521L;

    @Expose
    @SerializedName("accesskey")
    public String accesskey;
    @Expose
    @SerializedName("secretkey")
    public String secretkey;
    @Expose
    @SerializedName("sessiontoken")
    public String sessiontoken;
    @Expose
    @SerializedName("bucket")
    public String bucket;
    @Expose
    @SerializedName("expires")
    public long expires;
    @Expose
    @SerializedName("key")
    public String key;
    @Expose
    @SerializedName("region")
    public String region;
    @Expose
    @SerializedName("uploadhost")
    public String uploadhost;

    public S3UploadAuthInfo(String accesskey,
        String secretkey,
        String sessiontoken,
        String bucket,
        long expires,
        String key,
        String region,
        String uploadhost) {
        super(EMPTY_JSON);
        this.accesskey = accesskey;
        this.secretkey = secretkey;
        this.sessiontoken = sessiontoken;
        this.bucket = bucket;
        this.expires = expires;
        this.key = key;
        this.region = region;
        this.uploadhost = uploadhost;
    }

    public static S3UploadAuthInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new S3UploadAuthInfo(jsonObject);
    }

    public S3UploadAuthInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // 有些接口返回的Json格式数据中加了一层uptoken，作兼容处理
        final JSONObject tokenJsonObject = jsonObject.optJSONObject("uptoken");
        final JSONObject dataJsonObject = tokenJsonObject != null ? tokenJsonObject : jsonObject;

        // The six keys from accesskey through key are required and throw JSONException when
        // absent, so a partial token is rejected as a whole rather than half filled.
        this.accesskey = dataJsonObject.getString("accesskey");
        this.secretkey = dataJsonObject.getString("secretkey");
        this.sessiontoken = dataJsonObject.getString("sessiontoken");
        this.bucket = dataJsonObject.getString("bucket");
        this.expires = dataJsonObject.getLong("expires");
        this.key = dataJsonObject.getString("key");
        // region and uploadhost are optional and become empty strings when missing, so an empty
        // value means the key was absent, not a real region or host.
        this.region = dataJsonObject.optString("region");
        this.uploadhost = dataJsonObject.optString("uploadhost");
    }
}
