package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Numeric fields read 0 when never assigned, so an expire time of 0 may only mean the key was
 * absent.
 */
public class MetaLinkInfo extends YunData {

    @SerializedKey("creator")
    @Exported
    private MetaUserInfo mCreator;

    @SerializedKey("expire_time")
    @Exported
    private long mExpireTime;

    @SerializedKey("fileid")
    @Exported
    private long mFileId;

    /**
     * The group's corp id is stored apart from mGroupId and from the creator's own corp id.
     * Nothing here checks that they agree.
     */
    @SerializedKey("group_corpid")
    @Exported
    private long mGroupCorpId;

    @SerializedKey("groupid")
    @Exported
    private long mGroupId;

    @SerializedKey("link_permission")
    @Exported
    private String mLinkPermission;

    @SerializedKey("link_url")
    @Exported
    private String mLinkUrl;

    /**
     * Ranges, permission and status are kept as raw strings. Nothing here parses or validates
     * them.
     */
    @SerializedKey("ranges")
    @Exported
    private String mRanges;

    @SerializedKey("sid")
    @Exported
    private String mSid;

    @SerializedKey("status")
    @Exported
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
