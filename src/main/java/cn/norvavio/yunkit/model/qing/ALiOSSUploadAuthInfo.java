/*
 * Upload authorization details for object storage: object key, authorization string, upload URL,
 * date and bucket name. The constructor is private, so fromJsonObject is the only way to build an
 * instance. getALiOSSAvatarUploadAuthInfo unwraps a "put_auth" object and converts JSON errors
 * into YunException through ThrowHelper.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThrowHelper;

public class ALiOSSUploadAuthInfo extends YunData {

    private ALiOSSUploadAuthInfo(String object_key, String authorization, String upload_url, String date, String bucket_name) {
        super();

        this.object_key = object_key;
        this.authorization = authorization;
        this.upload_url = upload_url;
        this.date = date;
        this.bucket_name = bucket_name;
    }

    private String object_key;
    private String authorization;
    private String upload_url;
    private String date;
    private String bucket_name;

    public String getAuthorization() {
        return authorization;
    }

    public String getBucketName() {
        return bucket_name;
    }

    public String getDate() {
        return date;
    }

    public String getObjectKey() {
        return object_key;
    }

    public String getUploadUrl() {
        return upload_url;
    }

    /**
     * The first three keys are required (getString throws if any is missing). The date and bucket
     * name are optional and fall back to an empty string.
     */
    public static ALiOSSUploadAuthInfo fromJsonObject(JSONObject json) throws JSONException {
        return new ALiOSSUploadAuthInfo(
                json.getString("object_key"),
                json.getString("authorization"),
                json.getString("upload_url"),
                json.optString("date"),
                json.optString("bucket_name")
        );
    }

    /**
     * Expects the fields nested under "put_auth"; a missing wrapper or missing required key ends
     * in the catch below.
     */
    public static ALiOSSUploadAuthInfo getALiOSSAvatarUploadAuthInfo(JSONObject json) throws YunException {
        try {
            return fromJsonObject(json.getJSONObject("put_auth"));
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            // Reached only if the helper returns without throwing.
            return null;
        }
    }
}
