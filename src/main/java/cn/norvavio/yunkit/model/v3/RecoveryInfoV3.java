/*
 * Mirrors RecoveryInfo, but the size is bound to the key "fszie", there is no root field, and
 * group_name is kept as groupName. The JSON constructor requires fsha, ctime, fszie, fver, ftype,
 * fname and mtime, and throws JSONException if any of them is missing or of the wrong type. The
 * remaining keys are read with opt* defaults. Creator, modifier and operator become RoleBaseInfo
 * objects only when present as JSON objects. fromJsonObject forwards to the constructor without a
 * null check.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecoveryInfoV3 extends YunData {
    private static final long serialVersionUID = 5205868305102550421L;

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
    @SerializedName("fszie")
    public final long fszie;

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
    @SerializedName("storeid")
    public final String storeid;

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

    @Expose
    @SerializedName("group_name")
    public final String groupName;

    public RecoveryInfoV3(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        fsha = jsonObject.getString("fsha");
        ctime = jsonObject.getLong("ctime");
        parentid = jsonObject.optString("parentid");
        // The key is exactly "fszie", both here and in the Gson annotation; a payload carrying
        // only "fsize" fails this required read with a JSONException.
        fszie = jsonObject.getLong("fszie");
        fver = jsonObject.getLong("fver");
        ftype = jsonObject.getString("ftype");
        fname = jsonObject.getString("fname");
        mtime = jsonObject.getLong("mtime");
        groupid = jsonObject.optString("groupid");
        fileid = jsonObject.optString("fileid");
        storeid = jsonObject.optString("storeid");
        store = jsonObject.optInt("store");
        deleted = jsonObject.optBoolean("deleted");
        groupName = jsonObject.optString("group_name");

        // Parsed only when the key holds an object, so an absent or non-object value leaves the
        // field null rather than throwing.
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

    public static RecoveryInfoV3 fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new RecoveryInfoV3(jsonObject);
    }

    /**
     * store comes before storeid, and groupName is last, after the three FileCreatorInfo values,
     * which are stored in RoleBaseInfo fields. Calls YunData with EMPTY_JSON.
     */
    public RecoveryInfoV3(String fsha, long ctime, String parentid, long fszie, long fver, String ftype, String fname, long mtime, String groupid, String fileid, int store, String storeid, boolean deleted, FileCreatorInfo creator, FileCreatorInfo modifier, FileCreatorInfo operator, String groupName) {
        super(EMPTY_JSON);
        this.fsha = fsha;
        this.ctime = ctime;
        this.parentid = parentid;
        this.fszie = fszie;
        this.fver = fver;
        this.ftype = ftype;
        this.fname = fname;
        this.mtime = mtime;
        this.groupid = groupid;
        this.fileid = fileid;
        this.storeid = storeid;
        this.store = store;
        this.deleted = deleted;
        this.creator = creator;
        this.modifier = modifier;
        this.operator = operator;
        this.groupName = groupName;
    }


}
