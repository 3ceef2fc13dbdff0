/*
 * Represents one entry in a list of recently used files: file identity, path, size, owner, source
 * and the devices recorded as original and current. The JSON constructor reads nearly every key
 * with get* methods, so any missing required key aborts the entry with a JSONException. sid, size
 * and userid are the only optional keys. Ids such as fileid, groupid, parentid and userid are held
 * as longs here, while NoteInfo and RecoveryInfo keep similar ids as strings.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentInfo extends YunData {

    @Expose
    @SerializedName("apptype")
    public final String apptype;
    @Expose
    @SerializedName("ctime")
    public final long ctime;
    @Expose
    @SerializedName("currentdeviceid")
    public final String currentdeviceid;
    @Expose
    @SerializedName("currentdevicename")
    public final String currentdevicename;
    @Expose
    @SerializedName("currentdevicetype")
    public final String currentdevicetype;
    /**
     * deleted and estatus are kept as the raw ints from the reply; this class gives their values
     * no meaning.
     */
    @Expose
    @SerializedName("deleted")
    public final int deleted;
    @Expose
    @SerializedName("estatus")
    public final int estatus;
    /**
     * fileid must convert to a number; getLong throws on a missing key or a value it cannot
     * convert.
     */
    @Expose
    @SerializedName("fileid")
    public final long fileid;
    @Expose
    @SerializedName("filesrc")
    public final String filesrc;
    @Expose
    @SerializedName("filesrctype")
    public final String filesrctype;
    @Expose
    @SerializedName("fromname")
    public final String fromname;
    @Expose
    @SerializedName("fromuid")
    public final long fromuid;
    @Expose
    @SerializedName("groupid")
    public final long groupid;
    @Expose
    @SerializedName("id")
    public final long id;
    @Expose
    @SerializedName("mtime")
    public final long mtime;
    @Expose
    @SerializedName("name")
    public final String name;
    @Expose
    @SerializedName("operator")
    public final String operator;
    @Expose
    @SerializedName("originaldeviceid")
    public final String originaldeviceid;
    @Expose
    @SerializedName("originaldevicename")
    public final String originaldevicename;
    @Expose
    @SerializedName("originaldevicetype")
    public final String originaldevicetype;
    @Expose
    @SerializedName("parentid")
    public final long parentid;
    @Expose
    @SerializedName("path")
    public final String path;
    @Expose
    @SerializedName("sid")
    public final String sid;
    @Expose
    @SerializedName("size")
    public final long size;
    @Expose
    @SerializedName("status")
    public final String status;
    @Expose
    @SerializedName("summary")
    public final String summary;
    @Expose
    @SerializedName("userid")
    public final long userid;

    /**
     * Keys are read in declaration order and the first missing required key throws. For example, a
     * reply lacking "summary" fails even though size and userid parsed fine.
     */
    public RecentInfo(JSONObject json) throws JSONException {
        super(json);
        this.apptype = json.getString("apptype");
        this.ctime = json.getLong("ctime");
        this.currentdeviceid = json.getString("currentdeviceid");
        this.currentdevicename = json.getString("currentdevicename");
        this.currentdevicetype = json.getString("currentdevicetype");
        // Both deleted and estatus are required ints with no default.
        this.deleted = json.getInt("deleted");
        this.estatus = json.getInt("estatus");
        this.fileid = json.getLong("fileid");
        this.filesrc = json.getString("filesrc");
        this.filesrctype = json.getString("filesrctype");
        this.fromname = json.getString("fromname");
        this.fromuid = json.getLong("fromuid");
        this.groupid = json.getLong("groupid");
        this.id = json.getLong("id");
        this.mtime = json.getLong("mtime");
        this.name = json.getString("name");
        this.operator = json.getString("operator");
        this.originaldeviceid = json.getString("originaldeviceid");
        this.originaldevicename = json.getString("originaldevicename");
        this.originaldevicetype = json.getString("originaldevicetype");
        this.parentid = json.getLong("parentid");
        this.path = json.getString("path");
        // sid is the only string key read with optString, so its absence gives "" while every
        // other missing string key throws.
        this.sid = json.optString("sid");
        // size and userid default to 0 when absent. size is read as a long and stored in the
        // long field.
        this.size = json.optLong("size");
        // status and summary come after the optional size but are still required.
        this.status = json.getString("status");
        this.summary = json.getString("summary");
        this.userid = json.optLong("userid");
    }

    /**
     * Factory alias; RecentListInfos calls it once for each array element.
     */
    public static RecentInfo fromJsonObject(JSONObject json) throws JSONException {
        return new RecentInfo(json);
    }

    /**
     * Value constructor that sets every JSON-backed field in the same order, with no validation,
     * and passes YunData.EMPTY_JSON to the base class.
     */
    public RecentInfo(String apptype, long ctime, String currentdeviceid, String currentdevicename, String currentdevicetype, int deleted, int estatus, long fileid, String filesrc, String filesrctype, String fromname, long fromuid, long groupid, long id, long mtime, String name, String operator, String originaldeviceid, String originaldevicename, String originaldevicetype, long parentid, String path, String sid, long size, String status, String summary, long userid) {
        super(YunData.EMPTY_JSON);
        this.apptype = apptype;
        this.ctime = ctime;
        this.currentdeviceid = currentdeviceid;
        this.currentdevicename = currentdevicename;
        this.currentdevicetype = currentdevicetype;
        this.deleted = deleted;
        this.estatus = estatus;
        this.fileid = fileid;
        this.filesrc = filesrc;
        this.filesrctype = filesrctype;
        this.fromname = fromname;
        this.fromuid = fromuid;
        this.groupid = groupid;
        this.id = id;
        this.mtime = mtime;
        this.name = name;
        this.operator = operator;
        this.originaldeviceid = originaldeviceid;
        this.originaldevicename = originaldevicename;
        this.originaldevicetype = originaldevicetype;
        this.parentid = parentid;
        this.path = path;
        this.sid = sid;
        this.size = size;
        this.status = status;
        this.summary = summary;
        this.userid = userid;
    }


}
