/*
 * Holds a preview link with a url and a numeric expiration. It is parsed strictly from JSON or
 * built from values, and the factory maps null to null.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CFilePreviewInfo extends YunData {
    @Expose
    @SerializedName(value = "url")
    public final String url;

    @Expose
    @SerializedName(value = "expiration")
    public final long expiration;

    public CFilePreviewInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);

        // Both keys are required. getLong throws when "expiration" is missing or not convertible
        // to a number, and accepts numeric strings such as "3600".
        this.url = jsonObject.getString("url");
        this.expiration = jsonObject.getLong("expiration");
    }

    /**
     * Returning null for null input lets callers pass optJSONObject results straight in.
     */
    public static CFilePreviewInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject ==null){
            return null;
        }
        return new CFilePreviewInfo(jsonObject);
    }

    public CFilePreviewInfo(String url, long expiration) {
        super(YunData.EMPTY_JSON);
        this.url = url;
        this.expiration = expiration;
    }
}
