/*
 * Holds one link member's id, name, avatar, company id, account, permission and ExtendsInfo block.
 * It is built by fromJsonObject from an org.json object, or directly through the constructor.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkMembersInfo extends YunData {

    private static final long serialVersionUID = 7369353422723790915L;

    @Expose
    @SerializedName("id")
    public final long id;
    @Expose
    @SerializedName("name")
    public final String name;
    @Expose
    @SerializedName("avatar")
    public final String avatar;

    @Expose
    @SerializedName("corpid")
    public final long corpid;
    @Expose
    @SerializedName("account")
    public final String account;

    /**
     * The only non-final field, so the permission can be changed after construction.
     */
    @Expose
    @SerializedName("permission")
    public String permission;

    @Expose
    @SerializedName("extends")
    public final ExtendsInfo extendsInfo;

    /**
     * No YunData constructor is called explicitly, so the no-argument one runs and the source JSON
     * is not passed to the base class.
     */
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
     * Null input yields null. Every key is read with opt*, so missing ones become 0 or empty
     * strings, and a missing "extends" object hands null to ExtendsInfo.fromJsonObject.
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
