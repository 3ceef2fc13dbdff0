/*
 * Models one file entry from a search response, built by hand from an org.json JSONObject. Scalars
 * are read with opt* calls, so a missing key yields an empty string, zero or false instead of an
 * exception. Each nested object (creator, modifier, roaming info, highlight, link, device info) is
 * parsed through its own type's fromJsonObject only when it is present, and is otherwise null.
 * SearchResult builds one instance for each element of its "files" array.
 */
package cn.norvavio.yunkit.model.v3.search;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.FileCreatorInfo;
import cn.norvavio.yunkit.model.v3.links.LinkInfo;
import cn.norvavio.yunkit.model.v6.search.FileSearchDeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchFileInfo extends YunData {
    @Expose
    @SerializedName("groupid")
    public final String groupid;

    @Expose
    @SerializedName("parentid")
    public final String parentid;

    @Expose
    @SerializedName("fname")
    public final String fname;

    @Expose
    @SerializedName("fsize")
    public final long fsize;

    @Expose
    @SerializedName("ftype")
    public final String ftype;

    @Expose
    @SerializedName("ctime")
    public final long ctime;

    @Expose
    @SerializedName("mtime")
    public final long mtime;

    @Expose
    @SerializedName("store")
    public final int store;

    @Expose
    @SerializedName("storeid")
    public final String storeid;

    @Expose
    @SerializedName("fver")
    public final int fver;

    @Expose
    @SerializedName("fsha")
    public final String fsha;

    @Expose
    @SerializedName("deleted")
    public final boolean deleted;

    @Expose
    @SerializedName("docid")
    public final String docid;

    @Expose
    @SerializedName("path")
    public final String path;

    @Expose
    @SerializedName("id")
    public final String id;

    @Expose
    @SerializedName("user_permission")
    public final String user_permission;

    @Expose
    @SerializedName("creator")
    public final FileCreatorInfo creator;

    @Expose
    @SerializedName("modifier")
    public final FileCreatorInfo modifier;

    @Expose
    @SerializedName("roaming_info")
    public final SearchRoamingInfo roaming_info;

    @Expose
    @SerializedName("highlight")
    public final SearchHighlight highlight;

    @Expose
    @SerializedName("link")
    public final LinkInfo link;

    @Expose
    @SerializedName("linkgroupid")
    public final String link_groupid;

    @Expose
    @SerializedName("new_path")
    public final String new_path;

    @Expose
    @SerializedName("group_type")
    public final String groupType;

    @Expose
    @SerializedName("group_source")
    public final String groupSource;

    @Expose
    @SerializedName("device_info")
    public final FileSearchDeviceInfo deviceInfo;

    @Expose
    @SerializedName("file_src_type")
    public final String file_src_type;


    public SearchFileInfo(JSONObject j) throws JSONException {
        super(j);
        groupid = j.optString("groupid");
        parentid = j.optString("parentid");
        fname = j.optString("fname");
        fsize = j.optLong("fsize");
        ftype = j.optString("ftype");
        ctime = j.optLong("ctime");
        mtime = j.optLong("mtime");
        store = j.optInt("store");
        storeid = j.optString("storeid");
        fver = j.optInt("fver");
        fsha = j.optString("fsha");
        deleted = j.optBoolean("deleted");
        docid = j.optString("docid");
        path = j.optString("path");
        id = j.optString("id");
        user_permission = j.optString("user_permission");
        // Each nested object follows the same pattern. optJSONObject returns null when the key is
        // absent or does not hold an object, and the field is then set to null rather than to an
        // empty instance.
        JSONObject jo = j.optJSONObject("creator");
        creator = jo != null ? FileCreatorInfo.fromJsonObject(jo) : null;
        JSONObject jm = j.optJSONObject("modifier");
        modifier = jm != null ? FileCreatorInfo.fromJsonObject(jm) : null;
        JSONObject jr = j.optJSONObject("roaming_info");
        roaming_info = jr != null ? SearchRoamingInfo.fromJsonObject(jr) : null;
        JSONObject jh = j.optJSONObject("highlight");
        highlight = jh != null ? SearchHighlight.fromJsonObject(jh) : null;
        JSONObject jl = j.optJSONObject("link");
        link = jl != null ? LinkInfo.fromJsonObject(jl) : null;
        link_groupid = j.optString("linkgroupid");
        new_path = j.optString("new_path");
        // Most string fields default to an empty string, but group type and group source stay null
        // when their key is missing, so callers can tell an absent value from an empty one.
        groupType = j.optString("group_type", null);
        groupSource = j.optString("group_source", null);
        JSONObject jsonObject = j.optJSONObject("device_info");
        deviceInfo = jsonObject != null ? FileSearchDeviceInfo.fromJsonObject(jsonObject) : null;
        // isNull is true both when the key is missing and when it holds JSON null, so either case
        // leaves file_src_type null. Only a present, non-null value is read as a string.
        if (!j.isNull("file_src_type")) {
            file_src_type = j.optString("file_src_type");
        } else {
            file_src_type = null;
        }
    }

    /**
     * Returns null for null input, and a JSONException from the constructor propagates to the
     * caller.
     */
    public static SearchFileInfo fromJsonObject(JSONObject jo) throws JSONException {
        return jo != null ? new SearchFileInfo(jo) : null;
    }
}
