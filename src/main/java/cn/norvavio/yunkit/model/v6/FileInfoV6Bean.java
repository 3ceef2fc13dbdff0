/*
 * Builds a file-metadata record with final fields from one JSON object. Each field is read with a
 * lenient org.json getter, so an absent key gives a default instead of an exception. The creator
 * and modifier sub-objects are handed to Creator. The static factory is the null-tolerant entry
 * point that ShareFolderLinkV6RespBean calls for its "fileinfo" key. The Gson annotations declare
 * the same JSON names, so a Gson-based path maps identical keys.
 */
package cn.norvavio.yunkit.model.v6;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileInfoV6Bean extends YunData {
    @Expose
    @SerializedName("id")
    public final long fileId;
    @Expose
    @SerializedName("groupid")
    public final long groupId;
    @Expose
    @SerializedName("parentid")
    public final long parentId;
    @Expose
    @SerializedName("fname")
    public final String fname;
    @Expose
    @SerializedName("fsize")  //文件大小
    public final long fsize;
    @Expose
    @SerializedName("ftype")
    public final String ftype;
    @Expose
    @SerializedName("ctime")//创建时间
    public final long ctime;
    @Expose
    @SerializedName("mtime")
    public final long mtime;
    @Expose
    @SerializedName("fver")
    public final int fver;
    @Expose
    @SerializedName("fsha")
    public final String fsha;
    @Expose
    @SerializedName("user_nickname")
    public final String user_nickname;  //用户昵称
    @Expose
    @SerializedName("creator")
    public final Creator creator;
    @Expose
    @SerializedName("modifier")
    public final Creator modifier;
    @Expose
    @SerializedName("linkgroupid")
    public final long linkGroupId;
    @Expose
    @SerializedName("link_id")
    public final String linkId;
    @Expose
    @SerializedName("deleted")
    public final boolean deleted; //文件是否已删除
    @Expose
    @SerializedName("issecure")
    public final boolean issecure;
    @Expose
    @SerializedName("store")
    public final long store;
    @Expose
    @SerializedName("storeid")
    public final String storeid;

    public FileInfoV6Bean(JSONObject json) throws JSONException {
        super(json);
        this.fileId = json.optLong("id");
        this.groupId = json.optLong("groupid");
        this.parentId = json.optLong("parentid");
        this.fname = json.optString("fname");
        // fsize, ctime and mtime fall back to 0 when absent, so a zero cannot be told apart from a
        // missing key. For example, {"fname":"a.txt"} yields fsize 0 and ctime 0.
        this.fsize = json.optLong("fsize");
        this.ftype = json.optString("ftype");
        this.ctime = json.optLong("ctime");
        this.mtime = json.optLong("mtime");
        this.fver = json.optInt("fver");
        this.fsha = json.optString("fsha");
        this.user_nickname = json.optString("user_nickname");
        // optJSONObject returns null both when "creator" is missing and when it holds a non-object
        // such as a string, so creator stays null in either case instead of failing.
        JSONObject jsonCreator = json.optJSONObject("creator");
        this.creator = (jsonCreator != null) ? Creator.fromJsonObject(jsonCreator) : null;
        JSONObject jsonModifier = json.optJSONObject("modifier");
        this.modifier = (jsonModifier != null) ? Creator.fromJsonObject(jsonModifier) : null;
        this.linkGroupId = json.optLong("linkgroupid");
        this.linkId = json.optString("link_id");
        // deleted and issecure default to false when their keys are absent.
        this.deleted = json.optBoolean("deleted");
        this.issecure = json.optBoolean("issecure");
        this.store = json.optLong("store");
        this.storeid = json.optString("storeid");
    }

    public static FileInfoV6Bean fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) return null;
        return new FileInfoV6Bean(json);
    }
}
