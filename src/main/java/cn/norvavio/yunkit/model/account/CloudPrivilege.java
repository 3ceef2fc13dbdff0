/*
 * Mutable privilege record of storage total, privilege time, and the start and expiry of that
 * privilege, filled by Gson or by setters and printed by toString. No code ties the fields
 * together, so an expiry earlier than the effect time is stored as given.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CloudPrivilege extends YunData {
    //通用存储空间
    @Expose
    @SerializedName("total")
    private long mTotal;

    //特权时间
    @Expose
    @SerializedName("time")
    private long mTime;

    //特权时间、空间的生效时间，即特权权限开始时间
    @Expose
    @SerializedName("effect_at")
    private long mEffectAt;

    //特权时间、空间的到期时间，即特权权限过期时间
    @Expose
    @SerializedName("expire_at")
    private long mExpireAt;

    public long getEffectAt() {
        return mEffectAt;
    }

    public long getExpireAt() {
        return mExpireAt;
    }

    public long getTime() {
        return mTime;
    }

    public long getTotal() {
        return mTotal;
    }

    /**
     * The setters accept any long, including zero and negatives, with no range check.
     */
    public void setEffectAt(long effect_at) {
        mEffectAt = effect_at;
    }

    public void setExpireAt(long expire_at) {
        mExpireAt = expire_at;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public void setTotal(long total) {
        mTotal = total;
    }

    /**
     * Prints the Java field names, not the JSON keys.
     */
    @Override
    public String toString() {
        return "CloudPrivilege{" +
                "mTotal=" + mTotal +
                ", mTime=" + mTime +
                ", mEffectAt=" + mEffectAt +
                ", mExpireAt=" + mExpireAt +
                '}';
    }
}
