package cn.norvavio.yunkit.model.v6;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * File entry read from a "fileinfo" object. Every field is optional: absent strings become "",
 * absent numbers 0 and absent flags false. A zero id therefore cannot be told apart from a missing
 * one.
 */
public class FileInfoV6Bean extends YunData {
    @Exported
    @SerializedKey("id")
    public final long fileId;
    @Exported
    @SerializedKey("groupid")
    public final long groupId;
    @Exported
    @SerializedKey("parentid")
    public final long parentId;
    @Exported
    @SerializedKey("fname")
    public final String fname;
    @Exported
    @SerializedKey("fsize")  //文件大小
    public final long fsize;
    @Exported
    @SerializedKey("ftype")
    public final String ftype;
    @Exported
    @SerializedKey("ctime")//创建时间
    public final long ctime;
    @Exported
    @SerializedKey("mtime")
    public final long mtime;
    @Exported
    @SerializedKey("fver")
    public final int fver;
    @Exported
    @SerializedKey("fsha")
    public final String fsha;
    @Exported
    @SerializedKey("user_nickname")
    public final String user_nickname;  //用户昵称
    @Exported
    @SerializedKey("creator")
    public final Creator creator;
    @Exported
    @SerializedKey("modifier")
    public final Creator modifier;
    @Exported
    @SerializedKey("linkgroupid")
    public final long linkGroupId;
    @Exported
    @SerializedKey("link_id")
    public final String linkId;
    @Exported
    @SerializedKey("deleted")
    public final boolean deleted; //文件是否已删除
    @Exported
    @SerializedKey("issecure")
    public final boolean issecure;
    @Exported
    @SerializedKey("store")
    public final long store;
    @Exported
    @SerializedKey("storeid")
    public final String storeid;

    public FileInfoV6Bean(JSONObject json) throws JSONException {
        super(json);
        this.fileId = json.optLong("id");
        this.groupId = json.optLong("groupid");
        this.parentId = json.optLong("parentid");
        this.fname = json.optString("fname");
        this.fsize = json.optLong("fsize");
        this.ftype = json.optString("ftype");
        this.ctime = json.optLong("ctime");
        this.mtime = json.optLong("mtime");
        this.fver = json.optInt("fver");
        this.fsha = json.optString("fsha");
        this.user_nickname = json.optString("user_nickname");
        // optJSONObject yields null when "creator" is absent or not an object. The check keeps
        // that case null, just as fromJsonObject would.
        JSONObject jsonCreator = json.optJSONObject("creator");
        this.creator = (jsonCreator != null) ? Creator.fromJsonObject(jsonCreator) : null;
        JSONObject jsonModifier = json.optJSONObject("modifier");
        this.modifier = (jsonModifier != null) ? Creator.fromJsonObject(jsonModifier) : null;
        this.linkGroupId = json.optLong("linkgroupid");
        this.linkId = json.optString("link_id");
        // optBoolean also accepts the strings "true" and "false" in any case; any other value
        // gives false.
        this.deleted = json.optBoolean("deleted");
        this.issecure = json.optBoolean("issecure");
        this.store = json.optLong("store");
        this.storeid = json.optString("storeid");
    }

    /**
     * Null input gives null instead of an exception.
     */
    public static FileInfoV6Bean fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) return null;
        return new FileInfoV6Bean(json);
    }
}
