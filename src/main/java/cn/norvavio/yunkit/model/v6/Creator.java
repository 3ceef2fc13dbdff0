package cn.norvavio.yunkit.model.v6;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Person record nested under "creator" and "modifier". Missing fields fall back to "" or 0 rather
 * than failing.
 */
public class Creator extends YunData {
    @Exported
    @SerializedKey("avatar")
    public String avatar;

    @Exported
    @SerializedKey("id")
    public int id;

    @Exported
    @SerializedKey("name")
    public String name;

    @Exported
    @SerializedKey("corpid")
    public long corpid;

    public Creator(JSONObject json) throws JSONException {
        super(json);
        this.avatar = json.optString("avatar");
        this.id = json.optInt("id");
        this.name = json.optString("name");
        this.corpid = json.optLong("corpid");
    }

    /**
     * A null object gives null, so callers can pass optJSONObject results straight in.
     */
    public static Creator fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) return null;
        return new Creator(json);
    }
}
