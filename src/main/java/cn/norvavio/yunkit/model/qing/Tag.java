/*
 * Represents one tag, with an id, a name and a location, parsed leniently from JSON. A missing
 * tagid or location becomes 0 and a missing name becomes an empty string, so no key is required.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tag extends YunData{

    @Expose
    @SerializedName("tagid")
    public long tagid;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("location")
    public int location;

    public static Tag fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new Tag(jsonObject);
    }

    public Tag(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        this.tagid = jsonObject.optLong("tagid");
        this.name = jsonObject.optString("name");
        this.location = jsonObject.optInt("location");
    }
}
