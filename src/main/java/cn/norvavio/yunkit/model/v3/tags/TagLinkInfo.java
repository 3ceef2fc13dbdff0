package cn.norvavio.yunkit.model.v3.tags;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * A link attached to a tagged object. Missing keys become "".
 */
public class TagLinkInfo extends YunData {
    @Exported
    @SerializedKey("sid")
    public final String sid;

    @Exported
    @SerializedKey("creator")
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
     * Returns null for null input so an optional "link" object can be passed straight in.
     */
    public static TagLinkInfo fromJsonObject(JSONObject json) throws JSONException {
        return json == null ? null : new TagLinkInfo(json);
    }
}
