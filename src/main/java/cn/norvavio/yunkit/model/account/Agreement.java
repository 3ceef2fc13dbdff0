package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class Agreement extends YunData {
    @Exported
    @SerializedKey("id")
    final public int id;

    @Exported
    @SerializedKey("name")
    final public String name;

    @Exported
    @SerializedKey("displayname")
    final public String displayname;

    @Exported
    @SerializedKey("content")
    final public String content;

    @Exported
    @SerializedKey("diff")
    final public String diff;

    @Exported
    @SerializedKey("version")
    final public String version;

    /**
     * This is the only non-final field, so it can change after construction.
     */
    @Exported
    @SerializedKey("is_affect")
    public int isAffect;

    /**
     * A null object returns null instead of throwing.
     */
    public static Agreement fromJsonObject(JSONObject object) {
        if (object == null) {
            return null;
        }
        return new Agreement(object);
    }

    /**
     * Missing keys fall back to opt defaults: 0 for id and isAffect, and an empty string for the
     * text fields.
     */
    public Agreement(JSONObject object) {
        super(object);
        this.id = object.optInt("id");
        this.name = object.optString("name");
        this.displayname = object.optString("displayname");
        this.content = object.optString("content");
        this.diff = object.optString("diff");
        this.version = object.optString("version");
        this.isAffect = object.optInt("is_affect");
    }
}
