package cn.norvavio.yunkit.model;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Response wrapper with a code, a result, a message and a typed data payload. All four fields are
 * final and are set only in the constructor.
 */
public class CommonResult<T> extends YunData {
    @SerializedKey("code")
    @Exported
    private final int mCode;
    @SerializedKey("result")
    @Exported
    private final String mResult;
    @SerializedKey("msg")
    @Exported
    private final String mMessage;
    @SerializedKey("data")
    @Exported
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
