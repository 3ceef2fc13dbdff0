/*
 * Abstract base for upload request bodies. It holds the file id, group id, parent id, name, size,
 * mac, tried-store and with-rapid fields that upload calls share, each bound to a snake_case JSON
 * key. Subclasses such as BlockRequest add their own fields, and callers fill an instance through
 * the setters.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class BaseUploadRequest extends YunData {

    @SerializedName("file_id")
    @Expose
    private String mFileId;
    @SerializedName("group_id")
    @Expose
    private String mGroupId;
    @SerializedName("mac")
    @Expose
    private String mMac;
    @SerializedName("name")
    @Expose
    private String mName;
    @SerializedName("parent_id")
    @Expose
    private String mParentId;
    /**
     * A long, so sizes past the int limit of 2,147,483,647 fit; it stays 0 until setSize or
     * deserialization sets it.
     */
    @SerializedName("size")
    @Expose
    private long mSize;
    @SerializedName("tried_store")
    @Expose
    private String mTriedStore;
    /**
     * Defaults to false; its getter uses the is-prefix, isWithRapid, rather than get.
     */
    @SerializedName("with_rapid")
    @Expose
    private boolean mWithRapid;

    public String getFileId() {
        return mFileId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public String getMac() {
        return mMac;
    }

    public String getName() {
        return mName;
    }

    public String getParentId() {
        return mParentId;
    }

    public long getSize() {
        return mSize;
    }

    public String getTriedStore() {
        return mTriedStore;
    }

    public boolean isWithRapid() {
        return mWithRapid;
    }

    public void setFileId(String fileId) {
        mFileId = fileId;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setParentId(String parentId) {
        mParentId = parentId;
    }

    public void setSize(long size) {
        mSize = size;
    }

    public void setTriedStore(String triedStore) {
        mTriedStore = triedStore;
    }

    public void setWithRapid(boolean withRapid) {
        mWithRapid = withRapid;
    }
}
