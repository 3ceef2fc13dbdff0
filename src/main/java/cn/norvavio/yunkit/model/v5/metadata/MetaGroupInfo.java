package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * The ids and both times are primitive longs and read 0 when never assigned. Name and type are
 * null when unset.
 */
public class MetaGroupInfo extends YunData {

    @SerializedKey("corpid")
    @Exported
    private long mCorpId;

    @SerializedKey("ctime")
    @Exported
    private long mCreateTime;

    @SerializedKey("groupid")
    @Exported
    private long mGroupId;

    @SerializedKey("mtime")
    @Exported
    private long mModifyTime;

    @SerializedKey("name")
    @Exported
    private String mName;

    /**
     * The type is kept as a string, not an enum, so unknown values pass through unchanged.
     */
    @SerializedKey("type")
    @Exported
    private String mType;

    public long getCorpId() {
        return mCorpId;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public long getGroupId() {
        return mGroupId;
    }

    public long getModifyTime() {
        return mModifyTime;
    }

    public String getName() {
        return mName;
    }

    public String getType() {
        return mType;
    }

    public void setCorpId(long corpId) {
        mCorpId = corpId;
    }

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public void setGroupId(long groupId) {
        mGroupId = groupId;
    }

    public void setModifyTime(long modifyTime) {
        mModifyTime = modifyTime;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setType(String type) {
        mType = type;
    }

}
