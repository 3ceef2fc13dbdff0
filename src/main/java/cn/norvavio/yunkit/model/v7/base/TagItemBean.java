/*
 * Represents a tag item by id, type and name, built either from an id and type or from an org.json
 * object; fromJsonObject returns null for a null object.
 */
package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagItemBean extends YunData {
    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("name")
    public String name;

    /**
     * Leaves name null, since only id and type are given.
     */
    public TagItemBean(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public TagItemBean(JSONObject jsonObject) {
        super(jsonObject);
        // Each key is read with optString, so a missing key gives an empty string rather than
        // null.
        this.id = jsonObject.optString("id");
        this.type = jsonObject.optString("type");
        this.name = jsonObject.optString("name");
    }

    public static TagItemBean fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new TagItemBean(jsonObject);
    }
}
