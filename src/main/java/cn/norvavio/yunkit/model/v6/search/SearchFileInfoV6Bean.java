/*
 * Turns one search hit from JSON into an immutable object in a single constructor pass. Each
 * nested object (creator, modifier, sharer, device info, group detail, highlight, link, roaming
 * info) is handed to its own fromJsonObject parser. FileSearchV6RespBean holds a list of these
 * hits. Absent keys map to fixed defaults: null for strings and nested objects, 0 for numbers, and
 * false for deleted.
 */
package cn.norvavio.yunkit.model.v6.search;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.FileCreatorInfo;
import cn.norvavio.yunkit.model.v3.links.LinkInfo;
import cn.norvavio.yunkit.model.v3.search.SearchHighlight;
import cn.norvavio.yunkit.model.v3.search.SearchRoamingInfo;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchFileInfoV6Bean extends YunData {
    @Expose
    @SerializedName("company_name")
    public final String companyName;

    @Expose
    @SerializedName("corpid")
    public final long corpId;

    /**
     * creator, modifier and sharer share the FileCreatorInfo type and are each parsed the same way
     * from their own key.
     */
    @Expose
    @SerializedName("creator")
    public final FileCreatorInfo creator;

    @Expose
    @SerializedName("ctime")
    public final long ctime;

    @Expose
    @SerializedName("device_info")
    public final FileSearchDeviceInfo deviceInfo;

    @Expose
    @SerializedName("docid")
    public final String docid;

    @Expose
    @SerializedName("fname")
    public final String fname;

    @Expose
    @SerializedName("fsha")
    public final String fsha;

    @Expose
    @SerializedName("fsize")
    public final long fsize;

    @Expose
    @SerializedName("ftype")
    public final String ftype;

    @Expose
    @SerializedName("fver")
    public final int fver;

    @Expose
    @SerializedName("group_detail")
    public final SearchV6GroupDetail groupDetail;

    @Expose
    @SerializedName("group_type")
    public final String groupType;

    @Expose
    @SerializedName("group_source")
    public final String groupSource;

    /**
     * groupid, linkgroupid, parent_groupid, parentid and corpid all read 0 when absent, so an id
     * of 0 cannot be told apart from a missing one.
     */
    @Expose
    @SerializedName("groupid")
    public final long groupid;

    @Expose
    @SerializedName("highlight")
    public final SearchHighlight highlight;

    @Expose
    @SerializedName("id")
    public final long id;

    @Expose
    @SerializedName("link")
    public final LinkInfo link;

    @Expose
    @SerializedName("link_id")
    public final String linkId;

    @Expose
    @SerializedName("link_url")
    public final String linkUrl;

    @Expose
    @SerializedName("linkgroupid")
    public final long linkGroupid;

    @Expose
    @SerializedName("modifier")
    public final FileCreatorInfo modifier;

    @Expose
    @SerializedName("mtime")
    public final long mtime;

    @Expose
    @SerializedName("new_path")
    public final String newPath;

    @Expose
    @SerializedName("parent_groupid")
    public final long parentGroupId;

    @Expose
    @SerializedName("parentid")
    public final long parentid;

    @Expose
    @SerializedName("path")
    public final String path;


    @Expose
    @SerializedName("sharer")
    public final FileCreatorInfo sharer;

    @Expose
    @SerializedName("uetime")
    public final long uetime;

    @Expose
    @SerializedName("user_permission")
    public final String userPermission;

    @Expose
    @SerializedName("uvtime")
    public final long uvtime;

    @Expose
    @SerializedName("store")
    public final int store;

    @Expose
    @SerializedName("storeid")
    public final String storeid;
    @Expose
    @SerializedName("deleted")
    public final boolean deleted;

    @Expose
    @SerializedName("roaming_info")
    public final SearchRoamingInfo roaming_info;

    /**
     * Reads every key independently, so a missing or mismatched entry for one field does not stop
     * the others. The opt calls here do not throw, so the declared JSONException can only come
     * from the superclass or a nested parser.
     */
    public SearchFileInfoV6Bean(JSONObject object) throws JSONException {
        super(object);
        // optString with a null default keeps absent text fields null rather than empty, the
        // opposite of FileSearchDeviceInfo.
        this.companyName = object.optString("company_name", null);
        this.corpId = object.optLong("corpid");
        // optJSONObject yields null when the key is absent or holds a non-object value, and the
        // check then leaves creator null without calling the parser.
        JSONObject creatorObj = object.optJSONObject("creator");
        this.creator = creatorObj != null ? FileCreatorInfo.fromJsonObject(creatorObj) : null;
        this.ctime = object.optLong("ctime");
        JSONObject deviceObj = object.optJSONObject("device_info");
        // Delegates to FileSearchDeviceInfo, whose strings default to empty rather than null, so
        // text inside deviceInfo behaves differently from text on this object.
        this.deviceInfo = deviceObj != null ? FileSearchDeviceInfo.fromJsonObject(deviceObj) : null;
        this.docid = object.optString("docid", null);
        this.fname = object.optString("fname", null);
        this.fsha = object.optString("fsha", null);
        // fsize and the other numeric fields read 0 when absent, so a size of 0 is
        // indistinguishable from no size.
        this.fsize = object.optLong("fsize");
        this.ftype = object.optString("ftype", null);
        this.fver = object.optInt("fver");
        JSONObject gdObj = object.optJSONObject("group_detail");
        this.groupDetail = gdObj != null ? SearchV6GroupDetail.fromJsonObject(gdObj) : null;
        this.groupType = object.optString("group_type", null);
        this.groupSource = object.optString("group_source", null);
        this.groupid = object.optLong("groupid");
        JSONObject highlightObj = object.optJSONObject("highlight");
        this.highlight = highlightObj != null ? SearchHighlight.fromJsonObject(highlightObj) : null;
        this.id = object.optLong("id");
        JSONObject linkObj = object.optJSONObject("link");
        this.link = linkObj != null ? LinkInfo.fromJsonObject(linkObj) : null;
        this.linkId = object.optString("link_id", null);
        this.linkUrl = object.optString("link_url", null);
        this.linkGroupid = object.optLong("linkgroupid");
        JSONObject modifierObj = object.optJSONObject("modifier");
        this.modifier = modifierObj != null ? FileCreatorInfo.fromJsonObject(modifierObj) : null;
        this.mtime = object.optLong("mtime");
        this.newPath = object.optString("new_path", null);
        this.parentGroupId = object.optLong("parent_groupid");
        this.parentid = object.optLong("parentid");
        this.path = object.optString("path", null);
        JSONObject sharerObj = object.optJSONObject("sharer");
        this.sharer = sharerObj != null ? FileCreatorInfo.fromJsonObject(sharerObj) : null;
        this.uetime = object.optLong("uetime");
        this.userPermission = object.optString("user_permission", null);
        this.uvtime = object.optLong("uvtime");
        this.store = object.optInt("store");
        this.storeid = object.optString("storeid", null);
        // optBoolean defaults to false, so a hit without a deleted key counts as not deleted.
        this.deleted = object.optBoolean("deleted");
        JSONObject roamingInfo = object.optJSONObject("roaming_info");
        // The order of these reads does not matter, since each one reads a different key and none
        // depends on another.
        this.roaming_info = roamingInfo != null ? SearchRoamingInfo.fromJsonObject(roamingInfo) : null;
    }

    /**
     * Returns null for null input, letting list builders pass optJSONObject results straight in.
     */
    public static SearchFileInfoV6Bean fromJsonObject(JSONObject object) throws JSONException {
        if (object == null) return null;
        return new SearchFileInfoV6Bean(object);
    }
}
