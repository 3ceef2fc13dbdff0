/*
 * Wraps the authorization object that a server response puts under "uploadinfo", tags it with a
 * store name, and on request turns it into the auth type that one storage backend needs. The
 * two-argument fromJsonObject unwraps "uploadinfo", takes the store name from inside it when
 * present or else from the caller, and copies the outer "exist" flag. Each getter reads the kept
 * object again, several from its "put_auth" child, and hands any JSONException to ThrowHelper. The
 * caller must pick the getter that matches store; nothing here checks that they agree.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunJsonException;
import cn.norvavio.yunkit.model.store.QiNiu.QiNiuUploadInfo;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.ThrowHelper;

public class UnivUploadAuthInfo {
    @Expose
    @SerializedName("store")
    public final String store;

    public final JSONObject jsonObject;
    /**
     * Stays false unless the outer response passed to the two-argument fromJsonObject has an
     * "exist" key.
     */
    public boolean exist = false;

    public UnivUploadAuthInfo(String store, JSONObject jsonObject) {
        this.store = store;
        this.jsonObject = jsonObject;
    }

    public static UnivUploadAuthInfo fromJsonObject(JSONObject jsonObject, final String store) throws YunJsonException {
        try {
            UnivUploadAuthInfo univUploadAuthInfo;
            JSONObject object = jsonObject.getJSONObject("uploadinfo");
            // A "store" key inside uploadinfo takes precedence; the store argument is used only
            // when that key is absent.
            if (object.has("store")) {
                univUploadAuthInfo = fromJsonObject(object);
            } else {
                univUploadAuthInfo = new UnivUploadAuthInfo(store, object);
            }
            if (jsonObject.has("exist")) {
                univUploadAuthInfo.exist = jsonObject.getBoolean("exist");
            }
            return univUploadAuthInfo;
        } catch (JSONException e) {
            ThrowHelper.throwYunJsonException(jsonObject, e);
            // Reached only if the helper returns without throwing, in which case the method yields
            // null.
            return null;
        }
    }

    public ALiOSSUploadAuthInfo getALiOSSUploadAuthInfo() throws YunException {
        try {
            return ALiOSSUploadAuthInfo.fromJsonObject(jsonObject.getJSONObject("put_auth"));
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null;
        }
    }

    public HWOBSUploadAuthInfo getHWOBSUploadAuthInfo() throws YunException {
        try {
            return HWOBSUploadAuthInfo.fromJsonObject(jsonObject.getJSONObject("put_auth"));
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null;
        }
    }

    public KS3UploadAuthInfo getKS3UploadAuthInfo() throws YunException {
        try {
            // Besides put_auth, KS3 also gets the optional "headers" object, which is null when
            // that key is missing.
            return KS3UploadAuthInfo.fromJsonObject(jsonObject.getJSONObject("put_auth"), jsonObject.optJSONObject("headers"));
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null;
        }
    }

    public QiNiuUploadInfo getQiNiuUploadInfo() throws YunException {
        // Passes the whole object rather than put_auth, and catches no JSONException here.
        return QiNiuUploadInfo.fromJsonObject(jsonObject);
    }

    public S3UploadAuthInfo getS3UploadAuthInfo() throws YunException {
        try {
            // S3 receives the whole object, not the put_auth child.
            return S3UploadAuthInfo.fromJsonObject(jsonObject);
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null;
        }
    }

    public TencentUploadAuthInfo getTencentUploadAuthInfo() throws YunException {
        try {
            return TencentUploadAuthInfo.fromJsonObject(jsonObject.getJSONObject("put_auth"));
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null;
        }
    }

    public Wps3UploadAuthInfo getWps3UploadAuthInfo() throws YunException {
        try {
            // Like S3, this backend receives the whole object, not put_auth.
            return Wps3UploadAuthInfo.fromJsonObject(jsonObject);
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null;
        }
    }

    /**
     * Requires a "store" key and throws JSONException without one; the whole object is kept as the
     * auth data.
     */
    public static UnivUploadAuthInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        String store = jsonObject.getString("store");
        return new UnivUploadAuthInfo(store, jsonObject);
    }
}
