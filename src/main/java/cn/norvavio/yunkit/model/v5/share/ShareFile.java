package cn.norvavio.yunkit.model.v5.share;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class ShareFile extends YunData {

    /**
     * Ids are read as strings, and size and times as longs. A missing string key gives "" and a
     * missing numeric key gives 0, so 0 cannot be told apart from an absent value.
     */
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

    public static ShareFile fromJsonObject(JSONObject data) {
        if (data == null) {
            return null;
        }
        return new ShareFile(data);
    }

    /**
     * Fields stay null here, while the JSON constructor gives "" for absent strings.
     */
    public ShareFile() {
    }

    @SerializedKey("id")
    @Exported
    public String id;

    @SerializedKey("groupid")
    @Exported
    public String groupid;

    @SerializedKey("ftype")
    @Exported
    public String ftype;

    @SerializedKey("fname")
    @Exported
    public String fname;

    @SerializedKey("fsize")
    @Exported
    public long fsize;

    @SerializedKey("ctime")
    @Exported
    public long ctime;

    @SerializedKey("mtime")
    @Exported
    public long mtime;

    @SerializedKey("linkgroupid")
    @Exported
    public String linkgroupid;
}
