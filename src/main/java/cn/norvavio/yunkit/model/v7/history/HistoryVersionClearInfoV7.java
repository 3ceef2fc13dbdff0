/*
 * Wraps the response to a version-clear call as code, msg and a data object parsed into
 * VersionClearInfoV7, which holds cleared_version_count. Gson binds the three @Expose fields by
 * their JSON keys, and the setters just overwrite them.
 */
package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryVersionClearInfoV7 extends YunData{

    @Expose
    @SerializedName("code")
    private int mCode;

    @Expose
    @SerializedName("msg")
    private String mMsg;

    /**
     * Null if the response has no data key, so check it before reading the count.
     */
    @Expose
    @SerializedName("data")
    private VersionClearInfoV7 mVersionClearInfoV7;

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public VersionClearInfoV7 getVersionClearInfoV7() {
        return mVersionClearInfoV7;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public void setVersionClearInfoV7(VersionClearInfoV7 versionClearInfoV7) {
        mVersionClearInfoV7 = versionClearInfoV7;
    }
}
