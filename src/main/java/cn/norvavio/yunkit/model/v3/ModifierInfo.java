package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

/**
 * The user who last changed a file.
 */
public class ModifierInfo extends YunData {
    public final long id;
    public final String name;
    public final String avatar;

    public ModifierInfo(JSONObject jsonObject) {
        super(jsonObject);
        id = jsonObject.optLong("id");
        name = jsonObject.optString("name");
        avatar = jsonObject.optString("avatar");
    }

    /**
     * Null for a null object.
     */
    public static ModifierInfo fromJsonObject(JSONObject jsonObject) {
        return jsonObject != null ? new ModifierInfo(jsonObject) : null;
    }
}
