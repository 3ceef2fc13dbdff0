/*
 * Generic wrapper holding a numeric code, a payload of type T and a message; all three are final
 * and set only through the constructor, so an instance never changes after creation.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlusResult<T> extends YunData {

    @Expose
    @SerializedName("code")
    private final long mCode;

    @SerializedName("data")
    @Expose
    private final T mData;

    @Expose
    @SerializedName("message")
    private final String mMessage;

    public PlusResult(long code, T data, String message) {
        mCode = code;
        mData = data;
        mMessage = message;
    }

    public long getCode() {
        return mCode;
    }

    public T getData() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }
}
