package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Member entry with its own permission string and extends info.
 */
public class LinkMembersInfo extends YunData {

    private static final long serialVersionUID = 7369353422723790915L;

    @Exported
    @SerializedKey("id")
    public final long id;
    @Exported
    @SerializedKey("name")
    public final String name;
    @Exported
    @SerializedKey("avatar")
    public final String avatar;

    @Exported
    @SerializedKey("corpid")
    public final long corpid;
    @Exported
    @SerializedKey("account")
    public final String account;

    /**
     * Not final, unlike the other fields, so the permission can be replaced after parsing.
     */
    @Exported
    @SerializedKey("permission")
    public String permission;

    @Exported
    @SerializedKey("extends")
    public final ExtendsInfo extendsInfo;

    public LinkMembersInfo(long id, String name, String avatar, long corpid, String account, String permission, ExtendsInfo extendsInfo) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.corpid = corpid;
        this.account = account;
        this.permission = permission;
        this.extendsInfo = extendsInfo;
    }

    /**
     * Null input gives null. Every key is optional: missing numbers read as 0, and missing strings
     * read as "".
     */
    public static LinkMembersInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) return null;
        return new LinkMembersInfo(
                jsonObject.optLong("id"),
                jsonObject.optString("name"),
                jsonObject.optString("avatar"),
                jsonObject.optLong("corpid"),
                jsonObject.optString("account"),
                jsonObject.optString("permission"),
                ExtendsInfo.fromJsonObject(jsonObject.optJSONObject("extends"))
        );

    }

    /**
     * account and permission are included in the output.
     */
    @Override
    public String toString() {
        return "LinkMembersInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", corpid=" + corpid +
                ", account='" + account + '\'' +
                ", extendsInfo=" + extendsInfo +
                ", permission='" + permission + '\'' +
                '}';
    }
}
