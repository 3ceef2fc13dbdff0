package cn.norvavio.yunkit.model.v3.events;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

/**
 * The user who caused an event.
 */
public class OperatorInfo extends YunData {
    public final long id;
    public final String name;
    public final String avatar;

    public OperatorInfo(JSONObject jsonObject) {
        super(jsonObject);
        id = jsonObject.optLong("id");
        name = jsonObject.optString("name");
        avatar = jsonObject.optString("avatar");
    }

    /**
     * Null for a null object.
     */
    public static OperatorInfo fromJsonObject(JSONObject jsonObject) {
        return jsonObject != null ? new OperatorInfo(jsonObject) : null;
    }
}
