package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class PolicyInfoV7 extends YunData{
    @Exported
    @SerializedKey("retention_policy")
    private String mRetentionPolicy;

    @Exported
    @SerializedKey("space_used_bytes")
    private long mSpaceUsedBytes;

    public String getRetentionPolicy() {
        return mRetentionPolicy;
    }

    /**
     * The stored value is a primitive long, so this boxes it and never returns null.
     */
    public Long getSpaceUsedBytes() {
        return mSpaceUsedBytes;
    }

    public void setRetentionPolicy(String retentionPolicy) {
        mRetentionPolicy = retentionPolicy;
    }

    /**
     * Passing null unboxes into the primitive field and throws NullPointerException.
     */
    public void setSpaceUsedBytes(Long spaceUsedBytes) {
        mSpaceUsedBytes = spaceUsedBytes;
    }
}
