/*
 * Holds an avatar, id, name and corpid read from a JSON object. FileInfoV6Bean and LinkInfoV6Bean
 * build it for their creator and modifier keys through the factory, which returns null for a null
 * object.
 */
package cn.norvavio.yunkit.model.v6;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Creator extends YunData {
    @Expose
    @SerializedName("avatar")
    public String avatar;

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("corpid")
    public long corpid;

    /**
     * Absent keys give "" for strings and 0 for numbers rather than an exception.
     */
    public Creator(JSONObject json) throws JSONException {
        super(json);
        this.avatar = json.optString("avatar");
        this.id = json.optInt("id");
        this.name = json.optString("name");
        this.corpid = json.optLong("corpid");
    }

    public static Creator fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) return null;
        return new Creator(json);
    }
}
