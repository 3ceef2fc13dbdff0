/*
 * Wraps the group part of a share link response. groupid, group_corpid and user_role are read with
 * optString and mtime with optLong, so missing keys give empty strings or 0. The no-argument
 * constructor leaves fields at their Java defaults, and fromJsonObject maps a null object to null.
 */
package cn.norvavio.yunkit.model.v5.share;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareGroup extends YunData {

    public ShareGroup(JSONObject data) {
        super(data);
        this.groupid = data.optString("groupid");
        this.group_corpid = data.optString("group_corpid");
        this.mtime = data.optLong("mtime");
        this.user_role = data.optString("user_role");
    }

    public static ShareGroup fromJsonObject(JSONObject data) {
        if (data == null) {
            return null;
        }
        return new ShareGroup(data);
    }

    public ShareGroup() {
    }

    @SerializedName("groupid")
    @Expose
    public String groupid;

    @SerializedName("group_corpid")
    @Expose
    public String group_corpid;
    @SerializedName("mtime")
    @Expose
    public long mtime;

    @SerializedName("user_role")
    @Expose
    public String user_role;
}
