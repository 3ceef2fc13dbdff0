/*
 * Holds a tag's link data, an sid and a creator string. It is built either from values or from
 * JSON, where missing keys give empty strings.
 */
package cn.norvavio.yunkit.model.v3.tags;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagLinkInfo extends YunData {
    @Expose
    @SerializedName("sid")
    public final String sid;

    @Expose
    @SerializedName("creator")
    public final String creator;

    public TagLinkInfo(String sid, String creator) {
        super(EMPTY_JSON);
        this.sid = sid;
        this.creator = creator;
    }

    public TagLinkInfo(JSONObject json) throws JSONException {
        super(json);
        sid = json.optString("sid");
        creator = json.optString("creator");
    }

    /**
     * Returns null for null input, so TagObjectInfo's linkInfo stays null when "link" is absent.
     */
    public static TagLinkInfo fromJsonObject(JSONObject json) throws JSONException {
        return json == null ? null : new TagLinkInfo(json);
    }
}
