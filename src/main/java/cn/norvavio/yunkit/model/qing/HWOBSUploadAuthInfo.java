/*
 * Carries the values needed to authorize an upload: object key, authorization string, upload URL,
 * date, bucket name and a flag for whether the new file name goes in the body. fromJsonObject
 * reads these from a flat object. getHWOBSAvatarUploadAuthInfo first unwraps a "put_auth" object
 * and routes parse failures to ThrowHelper under the declared YunException. Getters expose the
 * fields read-only.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThrowHelper;

public class HWOBSUploadAuthInfo extends YunData {
    private String authorization;

    private String bucket_name;

    private String date;

    private String object_key;

    private String upload_url;

    /**
     * Set only by the private constructor; the public five-argument constructor leaves it at the
     * Java default of false.
     */
    private boolean x_obs_newfilename_in_body;

    private HWOBSUploadAuthInfo(String objectKey, String authorization, String uploadUrl, String date
            , String bucketName, boolean newFilenameInBody) {
        this.object_key = objectKey;
        this.authorization = authorization;
        this.upload_url = uploadUrl;
        this.date = date;
        this.bucket_name = bucketName;
        this.x_obs_newfilename_in_body = newFilenameInBody;
    }

    /**
     * object_key, authorization and upload_url are required and throw JSONException when absent.
     * date and bucket_name fall back to an empty string, and the flag, read from the hyphenated
     * key, falls back to false.
     */
    public static HWOBSUploadAuthInfo fromJsonObject(JSONObject json) throws JSONException {
        return new HWOBSUploadAuthInfo(json.getString("object_key"),
                json.getString("authorization"), json.getString("upload_url")
                , json.optString("date"), json.optString("bucket_name"), json.optBoolean("x-obs-newfilename-in-body", false));
    }

    public static HWOBSUploadAuthInfo getHWOBSAvatarUploadAuthInfo(JSONObject json)
            throws YunException {
        try {
            return fromJsonObject(json.getJSONObject("put_auth"));
        } catch (JSONException e) {
            // The null return is reached only if the helper returns without throwing.
            ThrowHelper.throwYunException(e);
            return null;
        }
    }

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

    public boolean isXObsNewfilenameInBody() {
        return x_obs_newfilename_in_body;
    }

    public HWOBSUploadAuthInfo(String objectKey, String authorization, String uploadUrl
            , String date, String bucketName) {
        this.object_key = objectKey;
        this.authorization = authorization;
        this.upload_url = uploadUrl;
        this.date = date;
        this.bucket_name = bucketName;
    }

}
