/*
 * Holds an immutable hash and sha1 pair taken from a JSON reply.
 */
package cn.norvavio.yunkit.model.store.QiNiu;

import cn.norvavio.yunkit.exception.YunJsonException;
import cn.norvavio.yunkit.util.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThrowHelper;

public class QiNiuUploadResult {

    public final String hash;
    public final String sha1;

    public QiNiuUploadResult(String hash, String sha1) {
        this.hash = hash;
        this.sha1 = sha1;
    }

    /**
     * If sha1 is present and non-empty, hash is read as optional and sha1 comes from its own key.
     * Otherwise hash is set to an empty string and sha1 is filled from the required key entry. For
     * example, a reply holding only key gives an empty hash and sha1 equal to that key.
     */
    public static QiNiuUploadResult fromJsonObject(JSONObject json) throws YunJsonException {
        try {
            if (!TextUtil.isEmpty(json.optString("sha1"))) {
                return new QiNiuUploadResult(json.optString("hash"), json.getString("sha1"));
            } else {
                return new QiNiuUploadResult("", json.getString("key"));
            }
        } catch (JSONException e) {
            ThrowHelper.throwYunJsonException(json, e);
            return null;
        }
    }
}
