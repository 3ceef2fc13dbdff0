/*
 * Plain holder for a file's group, file and user ids, version, name, modification time, two SHA-1
 * strings, size and store type, with one getter and one setter per field. There is no JSON
 * constructor, and the Gson annotations bind each field to a capitalised key such as "GroupId".
 * The numeric fields are boxed Long, so any value never set stays null.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 文件历史位置信息
 */
public class HistoryInfo extends YunData {
    /**
     * Long rather than long, so getGroupId can return null, and unboxing that result into a long
     * throws NullPointerException; the same holds for every Long field below.
     */
    @Expose
    @SerializedName("GroupId")
    private Long mGroupId;
    @Expose
    @SerializedName("FileId")
    private Long mFileId;
    @Expose
    @SerializedName("UserId")
    private Long mUserId;
    @Expose
    @SerializedName("Version")
    private Long mVersion;
    @Expose
    @SerializedName("Name")
    private String mName;
    @Expose
    @SerializedName("MTime")
    private Long mMTime;
    /**
     * Kept separately from mBinSha1, under its own key; the class never derives one from the
     * other.
     */
    @Expose
    @SerializedName("HexSha1")
    private String mHexSha1;
    @Expose
    @SerializedName("Size")
    private Long mSize;
    @Expose
    @SerializedName("StoreType")
    private String mStoreType;
    @Expose
    @SerializedName("BinSha1")
    private String mBinSha1;

    /**
     * The accessors only read and write the fields, with no conversion or validation.
     */
    public String getBinSha1() {
        return mBinSha1;
    }

    public Long getFileId() {
        return mFileId;
    }

    public Long getGroupId() {
        return mGroupId;
    }

    public String getHexSha1() {
        return mHexSha1;
    }

    public Long getMTime() {
        return mMTime;
    }

    public String getName() {
        return mName;
    }

    public Long getSize() {
        return mSize;
    }

    public String getStoreType() {
        return mStoreType;
    }

    public Long getUserId() {
        return mUserId;
    }

    public Long getVersion() {
        return mVersion;
    }

    public void setBinSha1(String mBinSha1) {
        this.mBinSha1 = mBinSha1;
    }

    public void setFileId(Long mFileId) {
        this.mFileId = mFileId;
    }

    public void setGroupId(Long mGroupId) {
        this.mGroupId = mGroupId;
    }

    public void setHexSha1(String mHexSha1) {
        this.mHexSha1 = mHexSha1;
    }

    public void setMTime(Long mMTime) {
        this.mMTime = mMTime;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setSize(Long mSize) {
        this.mSize = mSize;
    }

    public void setStoreType(String mStoreType) {
        this.mStoreType = mStoreType;
    }

    public void setUserId(Long mUserId) {
        this.mUserId = mUserId;
    }

    public void setVersion(Long mVersion) {
        this.mVersion = mVersion;
    }
}
