/*
 * Wraps the response to a retention policy query: code, msg and a data object that Gson parses
 * into PolicyInfoV7. The three fields are bound only through their @Expose and @SerializedName
 * markings, and the accessors just read or write them.
 */
package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetentionPolicyInfoV7 extends YunData{
    @Expose
    @SerializedName("code")
    private int mCode;

    @Expose
    @SerializedName("msg")
    private String mMsg;

    @Expose
    @SerializedName("data")
    private PolicyInfoV7 mPolicyInfoV7;

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public PolicyInfoV7 getPolicyInfoV7() {
        return mPolicyInfoV7;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public void setPolicyInfoV7(PolicyInfoV7 policyInfoV7) {
        mPolicyInfoV7 = policyInfoV7;
    }
}
