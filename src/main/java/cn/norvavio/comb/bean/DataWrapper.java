package cn.norvavio.comb.bean;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Response envelope with the payload under "data", plus "code" and "msg".
 */
public class DataWrapper<T> {

    @Exported
    @SerializedKey("data")
    public T data;

    @Exported
    @SerializedKey("code")
    public int code;

    @Exported
    @SerializedKey("msg")
    public String msg;
}
