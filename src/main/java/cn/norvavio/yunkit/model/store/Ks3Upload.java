/*
 * Parses the JSON object returned after an upload into two strings, a new file name and an ETag.
 * The static factory fills them, and the getters expose them.
 */
package cn.norvavio.yunkit.model.store;

import cn.norvavio.yunkit.exception.YunException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThrowHelper;

public class Ks3Upload {

    private String newfilename;
    private String eTag;

    /**
     * newfilename is read with optString, so a missing key gives an empty string. A missing ETag
     * is the only failure, and it is passed to ThrowHelper. The return null after it runs only if
     * that helper returns without throwing.
     */
    public static Ks3Upload fromJsonObject(JSONObject jsonObject) throws YunException {
        Ks3Upload ks3Upload = new Ks3Upload();
        ks3Upload.setNewfilename(jsonObject.optString("newfilename"));
        try {
            ks3Upload.setETag(jsonObject.getString("ETag"));
        } catch (JSONException e) {
            ThrowHelper.throwYunJsonException(jsonObject, e);
            return null;
        }
        return ks3Upload;
    }

    public String getETag() {
        return eTag;
    }

    public String getNewfilename() {
        return newfilename;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public void setNewfilename(String newfilename) {
        this.newfilename = newfilename;
    }
}
