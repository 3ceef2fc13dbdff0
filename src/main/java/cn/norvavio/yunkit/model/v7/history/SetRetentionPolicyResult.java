package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Unlike the other wrappers, "data" here is a plain string and not a nested object.
 */
public class SetRetentionPolicyResult extends YunData{
    @Exported
    @SerializedKey("code")
    private int mCode;

    @Exported
    @SerializedKey("data")
    private String mData;

    @Exported
    @SerializedKey("msg")
    private String mMsg;

    public int getCode() {
        return mCode;
    }

    /**
     * Returns the raw "data" string as received, with no parsing.
     */
    public String getData() {
        return mData;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setData(String data) {
        mData = data;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }
}
