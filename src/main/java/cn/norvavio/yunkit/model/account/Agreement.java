/*
 * Agreement record parsed field by field from a JSONObject with opt getters, so missing keys
 * become 0 or an empty string instead of errors.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Agreement extends YunData {
    @Expose
    @SerializedName("id")
    final public int id;

    @Expose
    @SerializedName("name")
    final public String name;

    @Expose
    @SerializedName("displayname")
    final public String displayname;

    @Expose
    @SerializedName("content")
    final public String content;

    @Expose
    @SerializedName("diff")
    final public String diff;

    @Expose
    @SerializedName("version")
    final public String version;

    /**
     * Unlike the other fields, this one is not final and can be changed after parsing.
     */
    @Expose
    @SerializedName("is_affect")
    public int isAffect;

    /**
     * Returns null for a null object, whereas calling the constructor directly with null throws
     * NullPointerException.
     */
    public static Agreement fromJsonObject(JSONObject object) {
        if (object == null) {
            return null;
        }
        return new Agreement(object);
    }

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
