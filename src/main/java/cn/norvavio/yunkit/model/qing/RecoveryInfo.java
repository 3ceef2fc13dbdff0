/*
 * Describes a file record as returned for recovery: hash, size, version, type, name, times and its
 * location ids. fsha, ctime, fsize, fver, ftype, fname and mtime are required and throw when
 * missing. parentid, groupid and fileid fall back to empty strings. The value constructor sets the
 * same ten fields without checks.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecoveryInfo extends YunData {

    @Expose
    @SerializedName("fsha")
    public final String fsha;
    @Expose
    @SerializedName("ctime")
    public final long ctime;
    @Expose
    @SerializedName("parentid")
    public final String parentid;
    @Expose
    @SerializedName("fsize")
    public final long fsize;
    @Expose
    @SerializedName("fver")
    public final long fver;
    @Expose
    @SerializedName("ftype")
    public final String ftype;
    @Expose
    @SerializedName("fname")
    public final String fname;
    @Expose
    @SerializedName("mtime")
    public final long mtime;
    @Expose
    @SerializedName("groupid")
    public final String groupid;
    @Expose
    @SerializedName("fileid")
    public final String fileid;

    private static final long serialVersionUID = 5205868305102550420L;

    /**
     * Only the required keys can make this constructor throw. For example,
     * {"fsha":"x","ctime":1,"fsize":2,"fver":3,"ftype":"f","fname":"n","mtime":4} parses with all
     * three ids empty.
     */
    public RecoveryInfo(JSONObject json) throws JSONException {
        super(json);
        this.fsha = json.getString("fsha");
        this.ctime = json.getLong("ctime");
        // The three id fields use optString, so a record with no parent, group or file id still
        // parses, with "" meaning absent.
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
