/*
 * Wraps the response to a used-space query: a numeric code, a message, and a data object that Gson
 * parses into UsedSpaceInfoV7. Only the fields marked @Expose are bound, and the getters return
 * the stored values as they are.
 */
package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryUsedSpaceInfoV7 extends YunData{
    @Expose
    @SerializedName("code")
    private int mCode;

    @Expose
    @SerializedName("msg")
    private String mMsg;

    /**
     * Stays null when the data key is absent.
     */
    @Expose
    @SerializedName("data")
    private UsedSpaceInfoV7 mUsedSpaceInfoV7;

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public UsedSpaceInfoV7 getUsedSpaceInfoV7() {
        return mUsedSpaceInfoV7;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public void setUsedSpaceInfoV7(UsedSpaceInfoV7 usedSpaceInfoV7) {
        mUsedSpaceInfoV7 = usedSpaceInfoV7;
    }
}
