package cn.norvavio.yunkit.model.v5.share;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class ShareCreator extends YunData {

    /**
     * Missing keys become empty strings. data must not be null; use fromJsonObject when it may be.
     */
    public ShareCreator(JSONObject data) {
        super(data);
        this.id = data.optString("id");
        this.name = data.optString("name");
        this.avatar = data.optString("avatar");
        this.corpid = data.optString("corpid");
    }

    public static ShareCreator fromJsonObject(JSONObject data) {
        if (data == null) {
            return null;
        }
        return new ShareCreator(data);
    }

    /**
     * Leaves every field null rather than "", unlike the JSON constructor.
     */
    public ShareCreator() {
    }

    @SerializedKey("id")
    @Exported
    public String id;

    @SerializedKey("name")
    @Exported
    public String name;

    @SerializedKey("avatar")
    @Exported
    public String avatar;

    @SerializedKey("corpid")
    @Exported
    public String corpid;
}
