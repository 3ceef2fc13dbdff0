package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Space usage for one subject. used is the total, and used_parts splits it by type.
 */
public class FileSpaceInfo extends YunData{
    @Exported
    @SerializedKey("subject_id")
    private String mSubjectId;

    @Exported
    @SerializedKey("subject_type")
    private String mSubjectType;

    @Exported
    @SerializedKey("used")
    private long mUsed;

    @Exported
    @SerializedKey("used_parts")
    private UsedPartInfo[] mUsedPartInfos;

    public String getSubjectId() {
        return mSubjectId;
    }

    public String getSubjectType() {
        return mSubjectType;
    }

    public long getUsed() {
        return mUsed;
    }

    /**
     * This returns the stored array itself, so changing its elements changes this object.
     */
    public UsedPartInfo[] getUsedPartInfos() {
        return mUsedPartInfos;
    }

    public void setSubjectId(String subjectId) {
        mSubjectId = subjectId;
    }

    public void setSubjectType(String subjectType) {
        mSubjectType = subjectType;
    }

    public void setUsed(long used) {
        mUsed = used;
    }

    public void setUsedPartInfos(UsedPartInfo[] usedPartInfos) {
        mUsedPartInfos = usedPartInfos;
    }
}
