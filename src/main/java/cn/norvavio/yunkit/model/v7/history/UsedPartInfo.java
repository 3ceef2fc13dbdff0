/*
 * Holds one slice of a subject's used space: a type label and a used amount, which Gson reads from
 * the type and used keys into private fields with plain accessors.
 */
package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsedPartInfo extends YunData{
    @Expose
    @SerializedName("type")
    private String mType;
    @Expose
    @SerializedName("used")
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
