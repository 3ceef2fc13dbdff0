/*
 * Extends the base upload request with three extra JSON fields: an internal-request flag, a
 * SHA-256 string and a try time, each with a plain getter and setter.
 */
package cn.norvavio.yunkit.model.v5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadRequest extends BaseUploadRequest {
    @Expose
    @SerializedName("req_by_internal")
    private boolean mInternal;
    @Expose
    @SerializedName("sha256")
    private String mSha256;
    /**
     * Stays 0 until its setter runs, just as the flag stays false and the hash stays null.
     */
    @Expose
    @SerializedName("try_time")
    private long mTryTime;

    public String getSha256() {
        return this.mSha256;
    }

    public long getTryTime() {
        return this.mTryTime;
    }

    public boolean isInternal() {
        return this.mInternal;
    }

    public void setInternal(boolean internal) {
        this.mInternal = internal;
    }

    public void setSha256(String sha256) {
        this.mSha256 = sha256;
    }

    public void setTryTime(long tryTime) {
        this.mTryTime = tryTime;
    }
}
