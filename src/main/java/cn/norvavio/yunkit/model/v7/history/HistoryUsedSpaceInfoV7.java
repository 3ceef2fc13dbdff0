package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Response wrapper: code and msg describe the call, and the space usage sits under the key "data".
 */
public class HistoryUsedSpaceInfoV7 extends YunData{
    @Exported
    @SerializedKey("code")
    private int mCode;

    @Exported
    @SerializedKey("msg")
    private String mMsg;

    @Exported
    @SerializedKey("data")
    private UsedSpaceInfoV7 mUsedSpaceInfoV7;

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    /**
     * The name differs from the JSON key; this reads the "data" object.
     */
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
