/*
 * Holds one saved file's ids, name, type, version, times, size and result string. The fields are
 * private, filled by key matching under the JSON names, and exposed through getters and setters
 * that store values unchanged.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveAsResult extends YunData {

    @SerializedName("ctime")
    @Expose
    private long mCtime;

    /**
     * Ids are Strings here, while MyDeviceSaveInfo holds the same keys as longs, so moving a value
     * between the two needs parsing.
     */
    @SerializedName("fileid")
    @Expose
    private String mFileId;

    /**
     * Mapped from fname; getFnName and setFnName follow this field's own spelling.
     */
    @SerializedName("fname")
    @Expose
    private String mFnName;

    @SerializedName("ftype")
    @Expose
    private String mFtype;

    /**
     * A missing fver, ctime, mtime or fsize reads as 0, so 0 cannot be told apart from a sent
     * zero.
     */
    @SerializedName("fver")
    @Expose
    private long mFver;

    @SerializedName("groupid")
    @Expose
    private String mGroupId;

    @SerializedName("mtime")
    @Expose
    private long mMtime;

    @SerializedName("parentid")
    @Expose
    private String mParentId;

    @SerializedName("result")
    @Expose
    private String mResult;

    /**
     * Filled from the fsize key, not size.
     */
    @SerializedName("fsize")
    @Expose
    private long mSize;

    public long getCtime() {
        return mCtime;
    }

    public String getFileId() {
        return mFileId;
    }

    public String getFnName() {
        return mFnName;
    }

    public String getFtype() {
        return mFtype;
    }

    public long getFver() {
        return mFver;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public long getMtime() {
        return mMtime;
    }

    public String getParentId() {
        return mParentId;
    }

    public String getResult() {
        return mResult;
    }

    public long getSize() {
        return mSize;
    }

    public void setCtime(final long time) {
        mCtime = time;
    }

    public void setFileId(final String fileId) {
        mFileId = fileId;
    }

    public void setFnName(final String name) {
        mFnName = name;
    }

    public void setFtype(final String type) {
        mFtype = type;
    }

    public void setFver(final long ver) {
        mFver = ver;
    }

    public void setGroupId(final String groupId) {
        mGroupId = groupId;
    }

    public void setMtime(final long time) {
        mMtime = time;
    }

    public void setParentId(final String parentId) {
        mParentId = parentId;
    }

    public void setResult(final String result) {
        mResult = result;
    }

    public void setSize(final long size) {
        mSize = size;
    }

}
