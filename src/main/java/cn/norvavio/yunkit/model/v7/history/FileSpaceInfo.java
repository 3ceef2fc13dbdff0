/*
 * Describes how much space one subject uses. Gson reads it into private fields through @Expose and
 * @SerializedName, and plain getters and setters expose those fields. It sits inside the items
 * array of UsedSpaceInfoV7, and its used_parts array splits the total into UsedPartInfo entries.
 */
package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileSpaceInfo extends YunData{
    @Expose
    @SerializedName("subject_id")
    private String mSubjectId;

    @Expose
    @SerializedName("subject_type")
    private String mSubjectType;

    @Expose
    @SerializedName("used")
    private long mUsed;

    /**
     * Null when the JSON has no used_parts key; the getter returns this same array, not a copy.
     */
    @Expose
    @SerializedName("used_parts")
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
