/*
 * Parses upload parameters from a JSON object into a mutable holder of strings. The store value is
 * read from the outer object, and every other field is read from its nested put_auth object. The
 * static factory is the only code here that reads JSON. The getters and setters simply return or
 * replace the stored strings, with no checks.
 */
package cn.norvavio.yunkit.model.store.uploadInfo;

import cn.norvavio.yunkit.exception.YunException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThrowHelper;

public class Ks3UploadInfo {

    /**
     * Read from the outer object. All other fields come from put_auth.
     */
    private String store;
    private String authorization;
    private String bucket_name;
    private String content_type;
    private String date;
    private String object_key;
    private String upload_url;
    /**
     * Bound from the key x-kss-newfilename-in-body, so the field name differs from the JSON key by
     * having underscores in place of hyphens.
     */
    private String x_kss_newfilename_in_body;

    public static Ks3UploadInfo fromJsonObject(JSONObject jso) throws YunException {
        JSONObject jsi;
        try {
            // put_auth is the only required key. If it is missing or is not an object, ThrowHelper
            // gets the JSONException, and no field is read.
            jsi = jso.getJSONObject("put_auth");
        } catch (JSONException e) {
            ThrowHelper.throwYunJsonException(jso, e);
            return null;
        }
        Ks3UploadInfo ks3UploadInfo = new Ks3UploadInfo();
        // All remaining reads use optString. An absent key leaves its field as an empty string
        // instead of failing the parse, so later code cannot tell a missing value from an empty
        // one.
        ks3UploadInfo.setStore(jso.optString("store"));
        ks3UploadInfo.setAuthorization(jsi.optString("authorization"));
        ks3UploadInfo.setBucket_name(jsi.optString("bucket_name"));
        ks3UploadInfo.setContent_type(jsi.optString("content_type"));
        ks3UploadInfo.setDate(jsi.optString("date"));
        ks3UploadInfo.setObject_key(jsi.optString("object_key"));
        ks3UploadInfo.setUpload_url(jsi.optString("upload_url"));
        ks3UploadInfo.setX_kss_newfilename_in_body(jsi.optString("x-kss-newfilename-in-body"));
        return ks3UploadInfo;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getBucket_name() {
        return bucket_name;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getDate() {
        return date;
    }

    public String getObject_key() {
        return object_key;
    }

    public String getStore() {
        return store;
    }

    public String getUpload_url() {
        return upload_url;
    }

    public String getX_kss_newfilename_in_body() {
        return x_kss_newfilename_in_body;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setBucket_name(String bucket_name) {
        this.bucket_name = bucket_name;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setUpload_url(String upload_url) {
        this.upload_url = upload_url;
    }

    public void setX_kss_newfilename_in_body(String x_kss_newfilename_in_body) {
        this.x_kss_newfilename_in_body = x_kss_newfilename_in_body;
    }
}
