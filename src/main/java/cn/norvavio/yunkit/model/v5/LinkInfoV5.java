/*
 * Parses one share link record from a JSONObject: ids, permission and status text, expiry values,
 * download permission, URLs, click count, creator, check code and an extra permission list. Most
 * fields are final and set once in the JSON constructor; permission, clicked, ctime, chkcode and
 * extPermList stay mutable. The static fromJsonObject wraps the constructor, so absent nested
 * objects such as "linkinfo" and "clink" in FileLinkInfoV5 come back as null.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.links.LinkCreator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkInfoV5 extends YunData {
    @Expose
    @SerializedName("sid")
    public final String sid;
    @Expose
    @SerializedName("fileid")
    public final String fileId;
    @Expose
    @SerializedName("link_permission")
    public final String linkPermission;
    @Expose
    @SerializedName("groupid")
    public final String groupId;
    @Expose
    @SerializedName("group_corpid")
    public final String groupCorpid;
    @Expose
    @SerializedName("status")
    public final String status;
    @Expose
    @SerializedName("ranges")
    public final String ranges;
    @Expose
    @SerializedName("expire_period")
    public final long expirePeriod;
    @Expose
    @SerializedName("expire_time")
    public final long expireTime;

    @Expose
    @SerializedName("download_perm")
    public final int downloadPerm;
    @Expose
    @SerializedName("link_url")
    public final String linkUrl;
    @Expose
    @SerializedName("permission")
    public String permission;
    @Expose
    @SerializedName("clicked")
    public int clicked;
    @Expose
    @SerializedName("creator")
    public final LinkCreator creator;
    @Expose
    @SerializedName("ctime")
    public long ctime;
    @Expose
    @SerializedName("chkcode")
    public String chkcode;

    @Expose
    @SerializedName("cms_url")
    public final String cmsUrl;

    @Expose
    @SerializedName("ext_perm_list")
    public List<String> extPermList;

    @Expose
    @SerializedName("collaboration_switch")
    public final String collaborationSwitch;

    /**
     * Ids such as fileid and groupid are read with optString, so a numeric JSON value 123 becomes
     * the text "123" and a missing key becomes an empty string; numeric fields fall back to 0.
     */
    public LinkInfoV5(JSONObject object) throws JSONException {
        super(object);
        sid = object.optString("sid");
        fileId = object.optString("fileid");
        linkPermission = object.optString("link_permission");
        groupId = object.optString("groupid");
        groupCorpid = object.optString("group_corpid");
        status = object.optString("status");
        ranges = object.optString("ranges");
        expirePeriod = object.optLong("expire_period");
        expireTime = object.optLong("expire_time");
        downloadPerm = object.optInt("download_perm");
        linkUrl = object.optString("link_url");
        permission = object.optString("permission");
        clicked = object.optInt("clicked");
        creator = LinkCreator.fromJsonObject(object.optJSONObject("creator"));
        ctime = object.optLong("ctime");
        chkcode = object.optString("chkcode");
        cmsUrl = object.optString("cms_url");
        // extPermList is always a fresh list, empty when the array is absent, with entries kept in
        // array order.
        extPermList = new ArrayList<>();
        JSONArray array = object.optJSONArray("ext_perm_list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String permission = array.getString(i);
                extPermList.add(permission);
            }
        }
        collaborationSwitch = object.optString("collaboration_switch");
    }

    public static LinkInfoV5 fromJsonObject(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        return new LinkInfoV5(object);
    }

    /**
     * Only some fields are printed; ranges, expire period, download permission, permission,
     * clicks, ctime, check code, the extra list and the collaboration switch are left out.
     */
    @Override
    public String toString() {
        return "LinkInfo{" +
                "sid='" + sid + '\'' +
                ", fileId=" + fileId +
                ", linkPermission='" + linkPermission + '\'' +
                ", groupId=" + groupId +
                ", groupCorpid=" + groupCorpid +
                ", status='" + status + '\'' +
                ", expireTime=" + expireTime +
                ", linkUrl='" + linkUrl + '\'' +
                ", creator=" + creator + ", cms_url = " + cmsUrl +
                '}';
    }
}
