/*
 * Reads a richer link record, with creator, click count and times, from a JSON object for the
 * "linkinfo" key of ShareFolderLinkV6RespBean. Every field uses a lenient getter, so no key is
 * required and the defaults are "", 0 or null. Several keys differ from LinkInfoV6: the file id
 * comes from "fileid" as a string, and the group ids are kept as strings.
 */
package cn.norvavio.yunkit.model.v6.link;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v6.Creator;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkInfoV6Bean extends YunData {
    @Expose
    @SerializedName("link_id")
    public final String linkId;
    @Expose
    @SerializedName("link_url")
    public final String linkUrl;
    /**
     * The JSON key "range" fills the field named ranges.
     */
    @Expose
    @SerializedName("range")
    public final String ranges;
    @Expose
    @SerializedName("expire_period")
    public final long expirePeriod;

    @Expose
    @SerializedName("expire_time")
    public final long expireTime;

    @Expose
    @SerializedName("status")
    public final String status;

    @Expose
    @SerializedName("fileid")
    public final String fileId;

    @Expose
    @SerializedName("chkcode")
    public final String chkcode;

    @Expose
    @SerializedName("creator")
    public final Creator creator;
    @Expose
    @SerializedName("clicked")
    public final int clicked;
    @Expose
    @SerializedName("ctime")
    public final long ctime;
    @Expose
    @SerializedName("file_mtime")
    public final long filemTime;
    @Expose
    @SerializedName("group_corpid")
    public final String groupCorpid;
    @Expose
    @SerializedName("groupid")
    public final String groupId;

    public LinkInfoV6Bean(JSONObject json) throws JSONException {
        super(json);
        this.linkId = json.optString("link_id");
        this.linkUrl = json.optString("link_url");
        this.ranges = json.optString("range");
        this.expirePeriod = json.optLong("expire_period");
        this.expireTime = json.optLong("expire_time");
        this.status = json.optString("status");
        this.fileId = json.optString("fileid");
        this.chkcode = json.optString("chkcode");
        // Creator.fromJsonObject maps the null from optJSONObject to null, so a missing or
        // non-object creator needs no separate check here.
        this.creator = Creator.fromJsonObject(json.optJSONObject("creator"));
        this.clicked = json.optInt("clicked");
        // ctime and file_mtime default to 0 when absent, so a zero time means the key was missing
        // or was itself 0.
        this.ctime = json.optLong("ctime");
        this.filemTime = json.optLong("file_mtime");
        this.groupCorpid = json.optString("group_corpid");
        this.groupId = json.optString("groupid");
    }

    public static LinkInfoV6Bean fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) return null;
        return new LinkInfoV6Bean(json);
    }
}
