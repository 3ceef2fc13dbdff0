/*
 * Models the "linkinfo" section of a file-metadata response. It holds the link's sid, URL,
 * permission, ranges, status and expiry, the target file and group ids, and the creator as a
 * MetaUserInfo. Gson fills the private fields by their JSON keys, and the accessors read and write
 * them with no conversion.
 */
package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaLinkInfo extends YunData {

    /**
     * Same user shape as the file creator and modifier; null when the key is absent.
     */
    @SerializedName("creator")
    @Expose
    private MetaUserInfo mCreator;

    /**
     * Raw number from the response with no unit applied here; 0 cannot be told apart from an
     * absent key.
     */
    @SerializedName("expire_time")
    @Expose
    private long mExpireTime;

    @SerializedName("fileid")
    @Expose
    private long mFileId;

    /**
     * Keyed "group_corpid" in JSON, although the group section uses plain "corpid".
     */
    @SerializedName("group_corpid")
    @Expose
    private long mGroupCorpId;

    @SerializedName("groupid")
    @Expose
    private long mGroupId;

    /**
     * Permission, ranges and status are kept as strings; nothing here checks them against a fixed
     * set.
     */
    @SerializedName("link_permission")
    @Expose
    private String mLinkPermission;

    @SerializedName("link_url")
    @Expose
    private String mLinkUrl;

    @SerializedName("ranges")
    @Expose
    private String mRanges;

    @SerializedName("sid")
    @Expose
    private String mSid;

    @SerializedName("status")
    @Expose
    private String mStatus;

    public MetaUserInfo getCreator() {
        return mCreator;
    }

    public long getExpireTime() {
        return mExpireTime;
    }

    public long getFileId() {
        return mFileId;
    }

    public long getGroupCorpId() {
        return mGroupCorpId;
    }

    public long getGroupId() {
        return mGroupId;
    }

    public String getLinkPermission() {
        return mLinkPermission;
    }

    public String getLinkUrl() {
        return mLinkUrl;
    }

    public String getRanges() {
        return mRanges;
    }

    public String getSid() {
        return mSid;
    }

    public String getStatus() {
        return mStatus;
    }


    public void setCreator(MetaUserInfo creator) {
        mCreator = creator;
    }

    public void setExpireTime(long expireTime) {
        mExpireTime = expireTime;
    }

    public void setFileId(long fileId) {
        mFileId = fileId;
    }

    public void setGroupCorpId(long groupCorpId) {
        mGroupCorpId = groupCorpId;
    }

    public void setGroupId(long groupId) {
        mGroupId = groupId;
    }

    public void setLinkPermission(String linkPermission) {
        mLinkPermission = linkPermission;
    }

    public void setLinkUrl(String linkUrl) {
        mLinkUrl = linkUrl;
    }

    public void setRanges(String ranges) {
        mRanges = ranges;
    }

    public void setSid(String sid) {
        mSid = sid;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
