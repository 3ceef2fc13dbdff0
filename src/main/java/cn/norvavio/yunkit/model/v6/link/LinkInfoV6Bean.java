package cn.norvavio.yunkit.model.v6.link;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v6.Creator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Link record from the "linkinfo" object of a folder share response. Unlike LinkInfoV6, every
 * field here is optional, and file id, group id and corp id are strings.
 */
public class LinkInfoV6Bean extends YunData {
    @Exported
    @SerializedKey("link_id")
    public final String linkId;
    @Exported
    @SerializedKey("link_url")
    public final String linkUrl;
    @Exported
    @SerializedKey("range")
    public final String ranges;
    @Exported
    @SerializedKey("expire_period")
    public final long expirePeriod;

    @Exported
    @SerializedKey("expire_time")
    public final long expireTime;

    @Exported
    @SerializedKey("status")
    public final String status;

    @Exported
    @SerializedKey("fileid")
    public final String fileId;

    @Exported
    @SerializedKey("chkcode")
    public final String chkcode;

    @Exported
    @SerializedKey("creator")
    public final Creator creator;
    @Exported
    @SerializedKey("clicked")
    public final int clicked;
    @Exported
    @SerializedKey("ctime")
    public final long ctime;
    @Exported
    @SerializedKey("file_mtime")
    public final long filemTime;
    @Exported
    @SerializedKey("group_corpid")
    public final String groupCorpid;
    @Exported
    @SerializedKey("groupid")
    public final String groupId;

    public LinkInfoV6Bean(JSONObject json) throws JSONException {
        super(json);
        this.linkId = json.optString("link_id");
        this.linkUrl = json.optString("link_url");
        this.ranges = json.optString("ranges");
        this.expirePeriod = json.optLong("expire_period");
        this.expireTime = json.optLong("expire_time");
        this.status = json.optString("status");
        this.fileId = json.optString("fileid");
        this.chkcode = json.optString("chkcode");
        // Creator.fromJsonObject accepts null, so a missing "creator" yields a null creator
        // without a separate check.
        this.creator = Creator.fromJsonObject(json.optJSONObject("creator"));
        this.clicked = json.optInt("clicked");
        this.ctime = json.optLong("ctime");
        this.filemTime = json.optLong("file_mtime");
        this.groupCorpid = json.optString("group_corpid");
        this.groupId = json.optString("groupid");
    }

    /**
     * Null in, null out.
     */
    public static LinkInfoV6Bean fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) return null;
        return new LinkInfoV6Bean(json);
    }
}
