/*
 * Models the "groupinfo" section: corpid, group id, creation and modification times, name and
 * type. Gson fills the fields. The numbers stay raw longs and default to 0 when their keys are
 * missing; the strings default to null.
 */
package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaGroupInfo extends YunData {

    /**
     * This "corpid" lines up with "group_corpid" in MetaLinkInfo and "corpid" in MetaUserInfo only
     * by name; no code links them.
     */
    @SerializedName("corpid")
    @Expose
    private long mCorpId;

    @SerializedName("ctime")
    @Expose
    private long mCreateTime;

    @SerializedName("groupid")
    @Expose
    private long mGroupId;

    @SerializedName("mtime")
    @Expose
    private long mModifyTime;

    @SerializedName("name")
    @Expose
    private String mName;

    /**
     * The type is free text; no set of allowed values is enforced.
     */
    @SerializedName("type")
    @Expose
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
