package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signed authorization for one upload to a KS3 bucket, with the extra headers to send.
 */
public class KS3UploadAuthInfo extends YunData {
    public final String object_key;
    public final String content_type;
    public final String upload_url;
    public final String static_upload_url;
    public final String date;
    public final String authorization;
    public final String encryption;
    public final boolean x_kss_newfilename_in_body;
    public final Map<String, String> headers;

    public KS3UploadAuthInfo(String objectKey, String contentType, String uploadUrl, String staticUploadUrl, String date,
                             String authorization, String encryption, boolean newFilenameInBody, Map<String, String> headers) {
        this.object_key = objectKey;
        this.content_type = contentType;
        this.upload_url = uploadUrl;
        this.static_upload_url = staticUploadUrl;
        this.date = date;
        this.authorization = authorization;
        this.encryption = encryption;
        this.x_kss_newfilename_in_body = newFilenameInBody;
        this.headers = headers;
    }

    /**
     * object_key, authorization and upload_url are required; a null headers object gives an empty
     * map.
     */
    public static KS3UploadAuthInfo fromJsonObject(JSONObject json, JSONObject headersJson) throws JSONException {
        Map<String, String> headers = new HashMap<>();
        if (headersJson != null) {
            for (Iterator<String> keys = headersJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                headers.put(key, headersJson.optString(key));
            }
        }
        return new KS3UploadAuthInfo(json.getString("object_key"), json.optString("content_type"),
                json.getString("upload_url"), json.optString("static_upload_url"), json.optString("date"),
                json.getString("authorization"), json.optString("x-kss-server-side-encryption"),
                json.optBoolean("x-kss-newfilename-in-body", false), headers);
    }

    public static KS3UploadAuthInfo fromJsonObject(JSONObject json) throws JSONException {
        return fromJsonObject(json, json.optJSONObject("headers"));
    }
}
