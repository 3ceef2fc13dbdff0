/*
 * Reads a link description from a JSON object in two tiers. The link id, url, range and expiry
 * values are optional and default to "" or 0. The status, file_id, file_type and
 * collaboration_switch keys must be present. The static factory returns null only for a null
 * object; otherwise a missing required key surfaces as JSONException to the caller, such as
 * FileLinkV6RespBean.
 */
package cn.norvavio.yunkit.model.v6.link;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkInfoV6 extends YunData {
    @Expose
    @SerializedName("link_id")
    public final String linkId;
    @Expose
    @SerializedName("link_url")
    public final String linkUrl;
    @Expose
    @SerializedName("range")
    public final String range;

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
    @SerializedName("file_id")
    public final long fileId;//文件id

    @Expose
    @SerializedName("file_type")
    public final String fileType;

    @Expose
    @SerializedName("collaboration_switch")
    public final String collaborationSwitch;

    public LinkInfoV6(JSONObject json) throws JSONException {
        super(json);
        this.linkId = json.optString("link_id");
        this.linkUrl = json.optString("link_url");
        this.range = json.optString("range");
        this.expirePeriod = json.optLong("expire_period");
        this.expireTime = json.optLong("expire_time");

        // required
        this.status = json.getString("status");
        // getLong throws when file_id is absent or cannot be read as a number, so {"status":"x"}
        // fails here after status has been read.
        this.fileId = json.getLong("file_id");
        this.fileType = json.getString("file_type");
        this.collaborationSwitch = json.getString("collaboration_switch");
    }

    public static LinkInfoV6 fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) return null;
        return new LinkInfoV6(json);
    }
}
