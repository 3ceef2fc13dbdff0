package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.links.LinkCreator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * One share link as returned by the server. Non-final fields can be changed after parsing.
 */
public class LinkInfoV5 extends YunData {
    @Exported
    @SerializedKey("sid")
    public final String sid;
    @Exported
    @SerializedKey("fileid")
    public final String fileId;
    @Exported
    @SerializedKey("link_permission")
    public final String linkPermission;
    @Exported
    @SerializedKey("groupid")
    public final String groupId;
    @Exported
    @SerializedKey("group_corpid")
    public final String groupCorpid;
    @Exported
    @SerializedKey("status")
    public final String status;
    @Exported
    @SerializedKey("ranges")
    public final String ranges;
    @Exported
    @SerializedKey("expire_period")
    public final long expirePeriod;
    @Exported
    @SerializedKey("expire_time")
    public final long expireTime;

    @Exported
    @SerializedKey("download_perm")
    public final int downloadPerm;
    @Exported
    @SerializedKey("link_url")
    public final String linkUrl;
    @Exported
    @SerializedKey("permission")
    public String permission;
    @Exported
    @SerializedKey("clicked")
    public int clicked;
    @Exported
    @SerializedKey("creator")
    public final LinkCreator creator;
    @Exported
    @SerializedKey("ctime")
    public long ctime;
    @Exported
    @SerializedKey("chkcode")
    public String chkcode;

    @Exported
    @SerializedKey("cms_url")
    public final String cmsUrl;

    @Exported
    @SerializedKey("ext_perm_list")
    public List<String> extPermList;

    @Exported
    @SerializedKey("collaboration_switch")
    public final String collaborationSwitch;

    /**
     * Absent keys give 0 or optString's default instead of throwing, so a 0 expire_time cannot be
     * told apart from a missing one.
     */
    public LinkInfoV5(JSONObject object) throws JSONException {
        super(object);
        sid = object.optString("sid");
        // optString coerces non-string values, so a numeric id such as 123 is stored as "123".
        // This applies to fileid, groupid and group_corpid alike.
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
        clicked = object.optInt("clicked");
        creator = LinkCreator.fromJsonObject(object.optJSONObject("creator"));
        ctime = object.optLong("ctime");
        chkcode = object.optString("chkcode");
        cmsUrl = object.optString("cms_url");
        // extPermList is never null after construction. A missing or non-array key leaves it
        // empty; otherwise it keeps the array order.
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

    /**
     * Null input returns null, which is how FileLinkInfoV5 gets a null linkinfo or clink.
     */
    public static LinkInfoV5 fromJsonObject(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        return new LinkInfoV5(object);
    }

    /**
     * Lists only some fields. ranges, permissions and all times other than expireTime are left
     * out.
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
