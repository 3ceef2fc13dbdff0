/*
 * Describes one tag definition: its id, name, numeric type, owning user and creation time. It is
 * either parsed from JSON, where missing keys give empty strings or zero, or built directly from
 * values.
 */
package cn.norvavio.yunkit.model.v3.tags;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagData extends YunData {
    @Expose
    @SerializedName("id")
    public final String id;

    @Expose
    @SerializedName("name")
    public final String name;

    @Expose
    @SerializedName("type")
    public final int type;

    @Expose
    @SerializedName("userid")
    public final String userId;

    @Expose
    @SerializedName("ctime")
    public final long ctime;


    public TagData(JSONObject json) throws JSONException {
        super(json);
        id = json.optString("id");
        userId = json.optString("userid");
        type = json.optInt("type");
        name = json.optString("name");
        ctime = json.optLong("ctime");
    }

    /**
     * Returns null for null input. TagItem and TagObjectInfo rely on this to leave their tag field
     * null when "tag" is absent.
     */
    public static TagData fromJsonObject(JSONObject json) throws JSONException{
        return json == null ? null : new TagData(json);
    }

    /**
     * Passes EMPTY_JSON to the base class because a value-built instance has no source object.
     */
    public TagData(String id, String userId, int type, String name, long ctime) {
        super(EMPTY_JSON);
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.name = name;
        this.ctime = ctime;
    }
}
