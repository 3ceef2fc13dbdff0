/*
 * Wraps the link part of a share link response, copying sid, fileid, permission, group ids, expiry
 * and status from the JSON object by key. Missing string keys become empty strings and a missing
 * expire_time becomes 0, so 0 here means either the key was absent or the server sent 0. The
 * no-argument constructor leaves fields at Java defaults.
 */
package cn.norvavio.yunkit.model.v5.share;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareLink extends YunData {

    public ShareLink(JSONObject data) {
        super(data);
        this.sid = data.optString("sid");
        this.fileid = data.optString("fileid");
        this.link_permission = data.optString("link_permission");
        this.groupid = data.optString("groupid");
        this.group_corpid = data.optString("group_corpid");
        this.expire_time = data.optLong("expire_time");
        this.status = data.optString("status");
    }

    /**
     * Null in, null out, matching the factories of the other share parts.
     */
    public static ShareLink fromJsonObject(JSONObject data) {
        if (data == null) {
            return null;
        }
        return new ShareLink(data);
    }

    public ShareLink() {
    }

    @SerializedName("sid")
    @Expose
    public String sid;

    @SerializedName("fileid")
    @Expose
    public String fileid;

    @SerializedName("link_permission")
    @Expose
    public String link_permission;

    @SerializedName("groupid")
    @Expose
    public String groupid;

    @SerializedName("group_corpid")
    @Expose
    public String group_corpid;

    @SerializedName("expire_time")
    @Expose
    public long expire_time;

    @SerializedName("status")
    @Expose
    public String status;
}
