/*
 * Immutable generic response envelope holding a numeric code, a result string, a message and a
 * typed data payload. Gson maps each field to its JSON key through the SerializedName annotations,
 * and the getters only read the final fields.
 */
package cn.norvavio.yunkit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonResult<T> extends YunData {
    @SerializedName("code")
    @Expose
    private final int mCode;
    @SerializedName("result")
    @Expose
    private final String mResult;
    @SerializedName("msg")
    @Expose
    private final String mMessage;
    @SerializedName("data")
    @Expose
    private final T mData;

    public CommonResult(int code, String result, String msg, T data) {
        mCode = code;
        mResult = result;
        mMessage = msg;
        mData = data;
    }

    public int getCode() {
        return mCode;
    }

    public T getData() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getResult() {
        return mResult;
    }
}
