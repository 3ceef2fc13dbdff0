package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Recycle-bin entry.
 */
public class RecoveryInfo extends YunData {

    @Exported
    @SerializedKey("fsha")
    public final String fsha;
    @Exported
    @SerializedKey("ctime")
    public final long ctime;
    @Exported
    @SerializedKey("parentid")
    public final String parentid;
    @Exported
    @SerializedKey("fsize")
    public final long fsize;
    @Exported
    @SerializedKey("fver")
    public final long fver;
    @Exported
    @SerializedKey("ftype")
    public final String ftype;
    @Exported
    @SerializedKey("fname")
    public final String fname;
    @Exported
    @SerializedKey("mtime")
    public final long mtime;
    @Exported
    @SerializedKey("groupid")
    public final String groupid;
    @Exported
    @SerializedKey("fileid")
    public final String fileid;

    private static final long serialVersionUID = 5205868305102550420L;

    /**
     * fsha, ctime, fsize, fver, ftype, fname and mtime are required, and a missing one throws
     * JSONException.
     */
    public RecoveryInfo(JSONObject json) throws JSONException {
        super(json);
        this.fsha = json.getString("fsha");
        this.ctime = json.getLong("ctime");
        // parentid, groupid and fileid are optional and fall back to "". Callers cannot tell an
        // absent id from an empty one.
        this.parentid = json.optString("parentid");
        this.fsize = json.getLong("fsize");
        this.fver = json.getLong("fver");
        this.ftype = json.getString("ftype");
        this.fname = json.getString("fname");
        this.mtime = json.getLong("mtime");
        this.groupid = json.optString("groupid");
        this.fileid = json.optString("fileid");
    }

    public static RecoveryInfo fromJsonObject(JSONObject json) throws JSONException {
        return new RecoveryInfo(json);
    }

    /**
     * Field constructor. The base is given the shared empty JSON.
     */
    public RecoveryInfo(String fsha, long ctime, String parentid, long fsize, long fver, String ftype, String fname, long mtime, String groupid, String fileid) {
        super(YunData.EMPTY_JSON);
        this.fsha = fsha;
        this.ctime = ctime;
        this.parentid = parentid;
        this.fsize = fsize;
        this.fver = fver;
        this.ftype = ftype;
        this.fname = fname;
        this.mtime = mtime;
        this.groupid = groupid;
        this.fileid = fileid;
    }

}
