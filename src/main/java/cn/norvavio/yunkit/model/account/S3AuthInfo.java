/*
 * Carries temporary S3-style upload credentials and their target: access key, secret key, session
 * token, bucket, object key and expiry. It also holds an optional region and upload host. It is
 * built either by parsing a JSON reply or directly from values. Fields are public and mutable.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class S3AuthInfo extends YunData {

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

    /**
     * The first six keys are required and throw JSONException when missing. Region and uploadhost
     * use optString, so an absent key leaves an empty string rather than failing.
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
     * There is no source JSON, so the shared YunData.EMPTY_JSON is passed to the base instead.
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
