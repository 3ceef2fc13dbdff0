package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class TagItemBean extends YunData {
    @Exported
    @SerializedKey("id")
    public String id;

    @Exported
    @SerializedKey("type")
    public String type;

    @Exported
    @SerializedKey("name")
    public String name;

    /**
     * Leaves name null.
     */
    public TagItemBean(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Missing keys become ""; this constructor throws no checked exception.
     */
    public TagItemBean(JSONObject jsonObject) {
        super(jsonObject);
        this.id = jsonObject.optString("id");
        this.type = jsonObject.optString("type");
        this.name = jsonObject.optString("name");
    }

    /**
     * Returns null for null input.
     */
    public static TagItemBean fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new TagItemBean(jsonObject);
    }
}
