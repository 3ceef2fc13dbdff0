/*
 * Holds the reply to setting a retention policy: code, msg and a data value. Here data is bound as
 * a plain String, so Gson expects a JSON string or primitive at that key and throws if it finds an
 * object there.
 */
package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetRetentionPolicyResult extends YunData{
    @Expose
    @SerializedName("code")
    private int mCode;

    @Expose
    @SerializedName("data")
    private String mData;

    @Expose
    @SerializedName("msg")
    private String mMsg;

    public int getCode() {
        return mCode;
    }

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
