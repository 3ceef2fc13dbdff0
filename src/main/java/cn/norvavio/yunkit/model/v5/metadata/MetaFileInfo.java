/*
 * Models the "fileinfo" section: identifiers, name, content hash, size, type, version, timestamps,
 * share-link fields, and two nested users for creator and modifier. Gson fills the private fields,
 * and the getters and setters only read and write them, with no conversion or checks. A numeric
 * field defaults to 0 when its key is missing, so that cannot be told apart from a real zero.
 */
package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaFileInfo extends YunData {

    /**
     * Times stay raw longs as sent, with no unit conversion here.
     */
    @SerializedName("ctime")
    @Expose
    private long mCreateTime;

    /**
     * Creator and modifier share the MetaUserInfo shape also used by MetaLinkInfo, and each is
     * null when its key is absent.
     */
    @SerializedName("creator")
    @Expose
    private MetaUserInfo mCreator;

    @SerializedName("fileid")
    @Expose
    private long mFileId;

    @SerializedName("fname")
    @Expose
    private String mFileName;

    /**
     * The hash is kept as text; nothing here checks its length or format.
     */
    @SerializedName("fsha")
    @Expose
    private String mFileSha;

    @SerializedName("fsize")
    @Expose
    private long mFileSize;

    @SerializedName("ftype")
    @Expose
    private String mFileType;

    /**
     * Declared int while the other numbers are long, so an "fver" value beyond the int range makes
     * Gson reject the whole parse.
     */
    @SerializedName("fver")
    @Expose
    private int mFileVersion;

    /**
     * The same "groupid" key also appears in MetaGroupInfo and MetaLinkInfo; nothing in these
     * classes keeps the copies in step.
     */
    @SerializedName("groupid")
    @Expose
    private long mGroupId;

    /**
     * The link id is text while fileid and groupid are numbers; both link fields stay null when
     * their keys are absent.
     */
    @SerializedName("link_id")
    @Expose
    private String mLinkId;

    @SerializedName("link_url")
    @Expose
    private String mLinkUrl;

    @SerializedName("modifier")
    @Expose
    private MetaUserInfo mModifier;

    @SerializedName("mtime")
    @Expose
    private long mModifyTime;

    @SerializedName("parentid")
    @Expose
    private long mParentId;

    @SerializedName("user_nickname")
    @Expose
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
