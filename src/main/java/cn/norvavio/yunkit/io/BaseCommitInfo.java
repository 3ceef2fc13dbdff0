/*
 * Mutable holder of the data a commit request needs after the bytes are stored. It covers the
 * target group and parent, the store and tag, size and hash, the name, the rapid-upload and
 * forced-create flags, and request-channel metadata. clone relies on Object.clone, which makes a
 * shallow copy, so the arrays, the tried-store list and the name object are shared between copies.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.FileName;
import cn.norvavio.yunkit.util.Base64;
import cn.norvavio.yunkit.util.TextUtil;

import java.util.List;

public class BaseCommitInfo implements Cloneable {

    private String mGroupId;            // 分组ID
    private String mParentId;           // 父ID
    private String mStore;
    private long mSize;                 // 文件的大小
    private String mETag;
    private String mSha1;
    private FileName mName;
    private boolean mInternal;          // 是否内部应用
    private String[] mParentPath;
    /**
     * Defaults to true; setEnableRapid turns it off.
     */
    private boolean mRapid = true;      // 服务端支持秒传
    private List<String> mTriedStore;
    private int mTryTime;
    private boolean mMustCreate;        // true表示强创，false表示弱创
    private String mMac;
    private String mSecureGuid;
    private String[] mCommitMetas;
    private Boolean mUnlimitedSize;
    private String mRequestChannel;


    /**
     * The class implements Cloneable, so super.clone does not throw here. The null branch exists
     * only to satisfy the checked exception.
     */
    @Override
    public BaseCommitInfo clone() {
        BaseCommitInfo copy = null;
        try {
            copy = (BaseCommitInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            copy = null;
        }
        return copy;
    }

    public String[] getCommitMetas() {
        return mCommitMetas;
    }

    public String getETag() {
        return mETag;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public boolean getInternal() {
        return mInternal;
    }

    public String getMac() {
        return mMac;
    }

    public FileName getName() {
        return mName;
    }

    public String getParentId() {
        return mParentId;
    }

    public String[] getParentPath() {
        return mParentPath;
    }

    public String getRequestChannel() {
        return mRequestChannel;
    }

    /**
     * Encoded value that BaseHeaderCommitStep sends as the x-kso-request-channel header. That
     * class checks that the raw channel is not empty before calling this.
     */
    public String getRequestChannelBase64() {
        return Base64.encodeToString(mRequestChannel, 2);
    }

    public String getSecureGuid() {
        return mSecureGuid;
    }

    public String getSha1() {
        return mSha1;
    }

    public long getSize() {
        return mSize;
    }

    public String getStore() {
        return mStore;
    }

    public boolean getSupportRapid() {
        return mRapid;
    }

    /**
     * Joins the tried stores with ',' through TextUtil. A null list gives an empty string, not
     * null.
     */
    public String getTriedStore() {
        if (mTriedStore != null) {
            return TextUtil.join(',', mTriedStore);
        }
        return "";
    }

    public int getTryTime() {
        return mTryTime;
    }

    public Boolean getUnlimitedSize() {
        return mUnlimitedSize;
    }

    public boolean isMustCreate() {
        return mMustCreate;
    }

    public void setCommitMetas(String[] commitMetas) {
        mCommitMetas = commitMetas;
    }

    public void setETag(String eTag) {
        mETag = eTag;
    }

    public void setEnableRapid(boolean rapid) {
        mRapid = rapid;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void setInternal(boolean internal) {
        mInternal = internal;
    }

    /**
     * setKey and setSha1 write the same field, so whichever is called last sets the value.
     */
    public void setKey(String key) {
        mSha1 = key;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    public void setMustCreate(boolean mustCreate) {
        mMustCreate = mustCreate;
    }

    /**
     * Wraps a plain string in FileName.Static. The FileName overload below stores the given object
     * as it is.
     */
    public void setName(String displayName) {
        mName = new FileName.Static(displayName);
    }

    public void setName(FileName displayName) {
        mName = displayName;
    }

    public void setParentId(String parentId) {
        mParentId = parentId;
    }

    public void setParentPath(String[] path) {
        mParentPath = path;
    }

    public void setRequestChannel(String requestChannel) {
        mRequestChannel = requestChannel;
    }

    public void setSecureGuid(String secureGuid) {
        mSecureGuid = secureGuid;
    }

    public void setSha1(String sha1) {
        mSha1 = sha1;
    }

    public void setSize(long size) {
        mSize = size;
    }

    public void setStore(String store) {
        mStore = store;
    }

    public void setTriedStore(List<String> triedStore) {
        mTriedStore = triedStore;
    }

    public void setTryTime(int tryTime) {
        mTryTime = tryTime;
    }

    public void setUnlimitedSize(Boolean unlimitedSize) {
        mUnlimitedSize = unlimitedSize;
    }
}
