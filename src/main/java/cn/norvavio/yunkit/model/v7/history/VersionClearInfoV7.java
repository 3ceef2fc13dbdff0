/*
 * Carries how many versions a clear call removed, read by Gson from cleared_version_count; the
 * long stays 0 when that key is missing.
 */
package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionClearInfoV7 extends YunData{
    @Expose
    @SerializedName("cleared_version_count")
    private long mClearCount;

    public long getClearCount() {
        return mClearCount;
    }

    public void setClearCount(long clearCount) {
        mClearCount = clearCount;
    }
}
