package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Numeric fields are primitives, so a never-assigned one reads 0 rather than null. Only the string
 * and MetaUserInfo fields can be null.
 */
public class MetaFileInfo extends YunData {

    @SerializedKey("ctime")
    @Exported
    private long mCreateTime;

    @SerializedKey("creator")
    @Exported
    private MetaUserInfo mCreator;

    @SerializedKey("fileid")
    @Exported
    private long mFileId;

    @SerializedKey("fname")
    @Exported
    private String mFileName;

    @SerializedKey("fsha")
    @Exported
    private String mFileSha;

    @SerializedKey("fsize")
    @Exported
    private long mFileSize;

    @SerializedKey("ftype")
    @Exported
    private String mFileType;

    /**
     * The version is an int while ids, sizes and times are long, so a value beyond int range
     * cannot be held here.
     */
    @SerializedKey("fver")
    @Exported
    private int mFileVersion;

    @SerializedKey("groupid")
    @Exported
    private long mGroupId;

    /**
     * Link id and link URL are stored separately. Nothing here keeps them consistent with each
     * other or with MetaLinkInfo.
     */
    @SerializedKey("link_id")
    @Exported
    private String mLinkId;

    @SerializedKey("link_url")
    @Exported
    private String mLinkUrl;

    /**
     * Creator and modifier are separate MetaUserInfo objects, and either can be null on its own.
     */
    @SerializedKey("modifier")
    @Exported
    private MetaUserInfo mModifier;

    @SerializedKey("mtime")
    @Exported
    private long mModifyTime;

    @SerializedKey("parentid")
    @Exported
    private long mParentId;

    @SerializedKey("user_nickname")
    @Exported
    private String mUserNickname;

    public long getCreateTime() {
        return mCreateTime;
    }

    public MetaUserInfo getCreator() {
        return mCreator;
    }

    public long getFileId() {
        return mFileId;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getFileSha() {
        return mFileSha;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public String getFileType() {
        return mFileType;
    }

    public int getFileVersion() {
        return mFileVersion;
    }

    public long getGroupId() {
        return mGroupId;
    }

    public String getLinkId() {
        return mLinkId;
    }

    public String getLinkUrl() {
        return mLinkUrl;
    }

    public MetaUserInfo getModifier() {
        return mModifier;
    }

    public long getModifyTime() {
        return mModifyTime;
    }

    public long getParentId() {
        return mParentId;
    }

    public String getUserNickname() {
        return mUserNickname;
    }

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public void setCreator(MetaUserInfo creator) {
        mCreator = creator;
    }

    public void setFileId(long fileId) {
        mFileId = fileId;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public void setFileSha(String fileSha) {
        mFileSha = fileSha;
    }

    public void setFileSize(long fileSize) {
        mFileSize = fileSize;
    }

    public void setFileType(String fileType) {
        mFileType = fileType;
    }

    public void setFileVersion(int fileVersion) {
        mFileVersion = fileVersion;
    }

    public void setGroupId(long groupId) {
        mGroupId = groupId;
    }

    public void setLinkId(String linkId) {
        mLinkId = linkId;
    }

    public void setLinkUrl(String linkUrl) {
        mLinkUrl = linkUrl;
    }

    public void setModifier(MetaUserInfo modifier) {
        mModifier = modifier;
    }

    public void setModifyTime(long modifyTime) {
        mModifyTime = modifyTime;
    }

    public void setParentId(long parentId) {
        mParentId = parentId;
    }

    public void setUserNickname(String userNickname) {
        mUserNickname = userNickname;
    }

}
