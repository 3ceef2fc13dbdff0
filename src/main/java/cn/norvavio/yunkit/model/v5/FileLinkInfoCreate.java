/*
 * Holds the result of creating a file share link: an expiry period and time, the file id and type
 * it points to, and the link's id, URL and status. All values come from the JSON constructor
 * through lenient getters, so missing numbers become 0 and missing text becomes an empty string,
 * and the getters expose them read-only.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileLinkInfoCreate extends YunData {

    @Expose
    @SerializedName("expire_period")
    private int expirePeriod;

    @Expose
    @SerializedName("expire_time")
    private long expireTime;

    @Expose
    @SerializedName("file_id")
    private long fileId;

    @Expose
    @SerializedName("file_type")
    private String fileType;

    @Expose
    @SerializedName("link_id")
    private String linkId;

    @Expose
    @SerializedName("link_url")
    private String linkUrl;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The fields are private and have no setters, so an instance never changes after construction.
     */
    public FileLinkInfoCreate(JSONObject json) {
        super(json);

        this.expirePeriod = json.optInt("expire_period");
        this.expireTime = json.optLong("expire_time");
        this.fileId = json.optLong("file_id");
        this.fileType = json.optString("file_type");
        this.linkId = json.optString("link_id");
        this.linkUrl = json.optString("link_url");
        this.status = json.optString("status");
    }

    public int getExpirePeriod() {
        return expirePeriod;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getFileId() {
        return fileId;
    }

    public String getFileType() {
        return fileType;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // The printed label is "FileLinkInfo" rather than the class name, and fileType is printed
        // without quotes while the id, URL and status are quoted, e.g.
        // FileLinkInfo{expirePeriod=7, expireTime=0, fileId=12, fileType=file, linkId='x',
        // linkUrl='u', status='ok'}.
        final StringBuilder sb = new StringBuilder("FileLinkInfo{");
        sb.append("expirePeriod=").append(expirePeriod);
        sb.append(", expireTime=").append(expireTime);
        sb.append(", fileId=").append(fileId);
        sb.append(", fileType=").append(fileType);
        sb.append(", linkId='").append(linkId).append('\'');
        sb.append(", linkUrl='").append(linkUrl).append('\'');
        sb.append(", status='").append(status).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
