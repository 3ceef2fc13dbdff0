/*
 * Holds an md5 and a sha1 digest string for a file. It is read leniently from JSON, built from
 * values, or written back to a JSON object. Several other models use it as an optional nested
 * block through the null-returning factory.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.ThrowHelper;

public class CHashes extends YunData {

    @Expose
    @SerializedName(value = "md5")
    public final String md5;

    @Expose
    @SerializedName(value = "sha1")
    public final String sha1;

    public CHashes(JSONObject jsonObject) {
        super(jsonObject);
        // A missing digest becomes "", so a parsed CHashes never has null fields, though one built
        // from values may.
        this.md5 = jsonObject.optString("md5");
        this.sha1 = jsonObject.optString("sha1");
    }

    public static CHashes fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new CHashes(jsonObject);
    }

    /**
     * Builds a fresh object with just "md5" and "sha1". A JSONException from put is handed to
     * ThrowHelper.throwYunException. The null return is reached only if that helper returns
     * normally.
     */
    public JSONObject toJSONObject() throws YunException {
        JSONObject obj = new JSONObject();
        try {
            obj.put("md5", this.md5);
            obj.put("sha1", this.sha1);
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null;
        }
        return obj;
    }

    public CHashes(String md5, String sha1) {
        super(YunData.EMPTY_JSON);
        this.md5 = md5;
        this.sha1 = sha1;
    }
}
