/*
 * Holds a retention policy string and the space it uses in bytes, as Gson parses them from
 * retention_policy and space_used_bytes.
 */
package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PolicyInfoV7 extends YunData{
    @Expose
    @SerializedName("retention_policy")
    private String mRetentionPolicy;

    @Expose
    @SerializedName("space_used_bytes")
    private long mSpaceUsedBytes;

    public String getRetentionPolicy() {
        return mRetentionPolicy;
    }

    /**
     * Boxes the primitive field, so the result is never null; it is 0 when the key was missing.
     */
    public Long getSpaceUsedBytes() {
        return mSpaceUsedBytes;
    }

    public void setRetentionPolicy(String retentionPolicy) {
        mRetentionPolicy = retentionPolicy;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setSpaceUsedBytes(Long spaceUsedBytes) {
        mSpaceUsedBytes = spaceUsedBytes;
    }
}
