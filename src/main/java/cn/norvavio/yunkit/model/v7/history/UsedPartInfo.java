package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * One entry of used_parts: a type label and the amount counted for it.
 */
public class UsedPartInfo extends YunData{
    @Exported
    @SerializedKey("type")
    private String mType;
    @Exported
    @SerializedKey("used")
    private long mUsed;

    public String getType() {
        return mType;
    }

    public long getUsed() {
        return mUsed;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setUsed(long used) {
        mUsed = used;
    }
}
