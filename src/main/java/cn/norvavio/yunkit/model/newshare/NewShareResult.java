package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Generic envelope: data is typed by T, alongside code, msg and request_id.
 */
public class NewShareResult<T> extends YunData {

    @SerializedKey(value = "data")
    @Exported
    public T data;

    @SerializedKey(value = "code")
    @Exported
    public int code;

    @SerializedKey(value = "msg")
    @Exported
    public String msg;

    @SerializedKey(value = "request_id")
    @Exported
    public String requestId;
}
