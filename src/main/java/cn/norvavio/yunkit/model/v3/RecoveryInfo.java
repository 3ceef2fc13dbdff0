/*
 * Describes a file entry with hash, times, size, version, type, name, group and store data, a
 * deleted flag and creator, modifier and operator identities. The JSON constructor reads fsha,
 * ctime, fsize, fver, ftype, fname and mtime with get*, so if any of them is missing or of the
 * wrong type it throws JSONException. Every other key falls back to an opt* default. The explicit
 * constructor takes FileCreatorInfo values and stores them in RoleBaseInfo fields. fromJsonObject
 * simply forwards to the JSON constructor.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecoveryInfo extends YunData {
    private static final long serialVersionUID = 5205868305102550420L;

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

    @Expose
    @SerializedName("group_name")
    public final String groupName;

    @Expose
    @SerializedName("storeid")
    public final String storeid;

    @Expose
    @SerializedName("root")
    public final int root;

    @Expose
    @SerializedName("store")
    public final int store;

    @Expose
    @SerializedName("deleted")
    public final boolean deleted;

    @Expose
    @SerializedName("creator")
    public final RoleBaseInfo creator;

    @Expose
    @SerializedName("modifier")
    public final RoleBaseInfo modifier;

    @Expose
    @SerializedName("operator")
    public final RoleBaseInfo operator;


    public RecoveryInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        fsha = jsonObject.getString("fsha");
        ctime = jsonObject.getLong("ctime");
        parentid = jsonObject.optString("parentid");
        fsize = jsonObject.getLong("fsize");
        fver = jsonObject.getLong("fver");
        ftype = jsonObject.getString("ftype");
        fname = jsonObject.getString("fname");
        mtime = jsonObject.getLong("mtime");
        groupid = jsonObject.optString("groupid");
        fileid = jsonObject.optString("fileid");
        groupName = jsonObject.optString("group_name");
        storeid = jsonObject.optString("storeid");
        store = jsonObject.optInt("store");
        root = jsonObject.optInt("root");
        deleted = jsonObject.optBoolean("deleted");
        // Each person block is parsed only when its key holds an object. optJSONObject returns
        // null otherwise, so a missing or non-object value leaves the field null instead of
        // throwing from getJSONObject.
        if (jsonObject.optJSONObject("creator") != null)
            creator = new RoleBaseInfo(jsonObject.getJSONObject("creator"));
        else
            creator = null;

        if (jsonObject.optJSONObject("modifier") != null)
            modifier = new RoleBaseInfo(jsonObject.getJSONObject("modifier"));
        else
            modifier = null;

        if (jsonObject.optJSONObject("operator") != null)
            operator = new RoleBaseInfo(jsonObject.getJSONObject("operator"));
        else
            operator = null;

    }

    /**
     * There is no null check, unlike the other fromJsonObject methods in this package: the
     * argument goes straight to the constructor.
     */
    public static RecoveryInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        RecoveryInfo recoveryInfo = new RecoveryInfo(jsonObject);
        return recoveryInfo;
    }

    /**
     * The argument order differs from the field order: store comes before root, and storeid comes
     * after both, so positional callers must follow this signature. Calls YunData with EMPTY_JSON.
     */
    public RecoveryInfo(String fsha, long ctime, String parentid, long fsize, long fver, String ftype, String fname, long mtime, String groupid, String fileid, String groupName, int store, int root, String storeid, boolean deleted, FileCreatorInfo creator, FileCreatorInfo modifier, FileCreatorInfo operator) {
        super(EMPTY_JSON);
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
        this.groupName = groupName;
        this.storeid = storeid;
        this.root = root;
        this.store = store;
        this.deleted = deleted;
        this.creator = creator;
        this.modifier = modifier;
        this.operator = operator;
    }

}
