/*
 * Wraps the file part of a share link response. The JSON constructor copies each key into the
 * field of the same name: missing string keys become empty strings and a missing fsize, ctime or
 * mtime becomes 0. The no-argument constructor leaves strings null and numbers 0.
 */
package cn.norvavio.yunkit.model.v5.share;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareFile extends YunData {

    public ShareFile(JSONObject data) {
        super(data);
        this.id = data.optString("id");
        this.groupid = data.optString("groupid");
        this.ftype = data.optString("ftype");
        this.fname = data.optString("fname");
        this.fsize = data.optLong("fsize");
        this.ctime = data.optLong("ctime");
        this.mtime = data.optLong("mtime");
        this.linkgroupid = data.optString("linkgroupid");
    }

    /**
     * Returns null for a null object, which is what ShareLinkInfo passes in when its file key is
     * absent.
     */
    public static ShareFile fromJsonObject(JSONObject data) {
        if (data == null) {
            return null;
        }
        return new ShareFile(data);
    }

    public ShareFile() {
    }

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("groupid")
    @Expose
    public String groupid;

    @SerializedName("ftype")
    @Expose
    public String ftype;

    @SerializedName("fname")
    @Expose
    public String fname;

    @SerializedName("fsize")
    @Expose
    public long fsize;

    @SerializedName("ctime")
    @Expose
    public long ctime;

    @SerializedName("mtime")
    @Expose
    public long mtime;

    @SerializedName("linkgroupid")
    @Expose
    public String linkgroupid;
}
