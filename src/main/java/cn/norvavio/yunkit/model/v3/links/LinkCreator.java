package cn.norvavio.yunkit.model.v3.links;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

/**
 * The user who created a share link.
 */
public class LinkCreator extends YunData {
    public final long id;
    public final String name;
    public final String avatar;

    public LinkCreator(JSONObject jsonObject) {
        super(jsonObject);
        id = jsonObject.optLong("id");
        name = jsonObject.optString("name");
        avatar = jsonObject.optString("avatar");
    }

    /**
     * Null for a null object.
     */
    public static LinkCreator fromJsonObject(JSONObject jsonObject) {
        return jsonObject != null ? new LinkCreator(jsonObject) : null;
    }
}
